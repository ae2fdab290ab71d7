// Stand-in for the context library.
package com.zalnevik.context;

public interface Scope extends AutoCloseable {

    @Override
    void close();

}
