/*
 * Wraps the rest of the filter chain so that each HTTP request is passed to RequestHolder.set
 * while the chain runs, and non-HTTP requests go straight through.
 */
package com.zalnevik.magic.filter;

import com.zalnevik.context.Scope;
import com.zalnevik.context.request.RequestHolder;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class AsyncContextFilter implements Filter {

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain)
        throws IOException, ServletException {
        if (servletRequest instanceof HttpServletRequest) {
            // Try-with-resources closes the Scope returned by set after the chain returns, even
            // when it throws.
            try(Scope scope = RequestHolder.set((HttpServletRequest) servletRequest)) {
                filterChain.doFilter(servletRequest, servletResponse);
            }
        } else {
            filterChain.doFilter(servletRequest, servletResponse);
        }
    }

}
