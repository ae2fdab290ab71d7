/*
 * Boots a Spring web application whose single controller answers GET requests with the URI of the
 * request held in RequestHolder, not of one passed in as a parameter.
 */
package com.zalnevik.magic;

import com.zalnevik.context.request.RequestHolder;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @GetMapping("/**")
    public String uri() {
        return RequestHolder.get().getRequestURI();
    }

}
