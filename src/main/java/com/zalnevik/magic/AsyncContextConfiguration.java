/*
 * Registers AsyncContextFilter as a servlet filter covering every URL, under a fixed name and
 * order.
 */
package com.zalnevik.magic;

import com.zalnevik.magic.filter.AsyncContextFilter;

import javax.servlet.DispatcherType;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;

public class AsyncContextConfiguration {

    /**
     * Spring Boot creates this bean only when com.zalnevik.context.Context is on the classpath.
     */
    @Bean
    @ConditionalOnClass(name = "com.zalnevik.context.Context")
    public FilterRegistrationBean<AsyncContextFilter> registrationAsyncContextBean() {
        FilterRegistrationBean<AsyncContextFilter> registrationBean = new FilterRegistrationBean<>();
        registrationBean.setFilter(new AsyncContextFilter());
        // Order 0 places it ahead of filters with higher order values.
        registrationBean.setOrder(0);
        registrationBean.setName("async-context-filter");
        registrationBean.addUrlPatterns("/*");
        // Every dispatcher type is listed, so the filter runs again on async, forward, error and
        // include dispatches.
        registrationBean.setDispatcherTypes(DispatcherType.ASYNC, DispatcherType.FORWARD, DispatcherType.ERROR, DispatcherType.INCLUDE, DispatcherType.REQUEST);
        return registrationBean;
    }

}
