/*
 * Tests request holding in two ways. One test calls the running application over HTTP and expects
 * the held request's path back. The other runs AsyncContextFilter directly on mock objects,
 * checking that the request is held while the chain runs and that nothing is held once the chain
 * throws.
 */
package com.zalnevik.magic;

import com.zalnevik.context.request.RequestHolder;
import com.zalnevik.magic.filter.AsyncContextFilter;

import javax.servlet.ServletException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.junit.jupiter.api.Assertions.*;

/**
 * RANDOM_PORT starts a real server on a free port, and the injected TestRestTemplate resolves
 * relative URLs such as /orders/7 against it.
 */
@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExampleApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void answersPathFromHeldRequest() {
        assertEquals("/orders/7", rest.getForObject("/orders/7", String.class));
    }

    @Test
    void clearsHolderWhenChainThrows() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        assertThrows(ServletException.class, () -> new AsyncContextFilter().doFilter(request, new MockHttpServletResponse(), (req, res) -> {
            // assertSame checks identity, so the filter must hold this exact mock request rather
            // than a wrapper or copy of it.
            assertSame(request, RequestHolder.get());
            throw new ServletException();
        }));
        // This passes only if the filter cleared the holder on this thread even though the
        // ServletException escaped the chain.
        assertNull(RequestHolder.get());
    }

}
