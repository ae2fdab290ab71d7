// Stand-in for the context library.
package com.zalnevik.context.request;

import com.zalnevik.context.Scope;

import javax.servlet.http.HttpServletRequest;

public class RequestHolder {

    private static final ThreadLocal<HttpServletRequest> HOLDER = new ThreadLocal<>();

    public static Scope set(HttpServletRequest request) {
        HttpServletRequest previous = HOLDER.get();
        HOLDER.set(request);
        return () -> HOLDER.set(previous);
    }

    public static HttpServletRequest get() {
        return HOLDER.get();
    }

}
