// Stand-in for the context library.
package com.zalnevik.context;

public class Context {

}
