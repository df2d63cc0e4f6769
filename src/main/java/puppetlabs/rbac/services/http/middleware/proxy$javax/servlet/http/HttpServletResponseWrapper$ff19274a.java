/*
 * Wraps an HttpServletResponse so that any of its methods, and also hashCode, equals, toString and
 * clone, can be replaced at run time by a Clojure function stored in a map under the method's
 * name. Each override reads the map once and looks up its own name with RT.get. When a function is
 * found, it is called with this wrapper first, followed by the method's own arguments, and
 * otherwise the call falls through to the HttpServletResponseWrapper behaviour. The map is the
 * only state the methods share, and the three __ methods install, merge and expose it. Until a map
 * is installed the field is null, RT.get yields null for it, and every overridden method takes the
 * super path.
 */
package puppetlabs.rbac.services.http.middleware.proxy$javax.servlet.http;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class HttpServletResponseWrapper$ff19274a extends HttpServletResponseWrapper implements IProxy {
    /**
     * Maps a method-name string such as "setStatus" to the IFn that replaces that method. The
     * field is volatile, so a map installed or merged on one thread is seen by the next lookup on
     * any other thread.
     */
    private volatile IPersistentMap __clojureFnMap;

    public HttpServletResponseWrapper$ff19274a(HttpServletResponse response) {
        super(response);
    }

    /**
     * Replaces the whole map, dropping every earlier mapping, and passing null sends all
     * overridden methods back to the super path.
     */
    public void __initClojureFnMappings(IPersistentMap mappings) {
        this.__clojureFnMap = mappings;
    }

    /**
     * Merges the new entries into the current map through cons, so a name present in both maps
     * takes the new function and other names keep theirs. For example, {"setStatus" f, "reset" g}
     * updated with {"setStatus" h} routes setStatus to h and reset still to g. This method expects
     * a map already installed by __initClojureFnMappings, since cons is called on the field.
     */
    public void __updateClojureFnMappings(IPersistentMap mappings) {
        this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(mappings);
    }

    /**
     * Returns the map exactly as stored, which is null before the first init.
     */
    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    /**
     * The String cast covers both branches, so a mapped function must return a String or nil, and
     * the same holds for every encode method below.
     */
    public String encodeUrl(String url) {
        Object fn = RT.get(this.__clojureFnMap, "encodeUrl");
        return (String)(fn != null?((IFn)fn).invoke(this, url):super.encodeUrl(url));
    }

    public String getHeader(String name) {
        Object fn = RT.get(this.__clojureFnMap, "getHeader");
        return (String)(fn != null?((IFn)fn).invoke(this, name):super.getHeader(name));
    }

    /**
     * An int result is taken from whatever Number the function returns by calling intValue, so a
     * Long 42 becomes int 42, while a larger Long is narrowed by that call.
     */
    public int hashCode() {
        Object fn = RT.get(this.__clojureFnMap, "hashCode");
        return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.hashCode();
    }

    /**
     * The long date is boxed through Numbers.num, so the function receives a Long, whereas int
     * parameters elsewhere are boxed with Integer.valueOf and arrive as Integer.
     */
    public void addDateHeader(String name, long date) {
        Object fn = RT.get(this.__clojureFnMap, "addDateHeader");
        if(fn != null) {
            ((IFn)fn).invoke(this, name, Numbers.num(date));
        } else {
            super.addDateHeader(name, date);
        }

    }

    public void flushBuffer() throws IOException {
        Object fn = RT.get(this.__clojureFnMap, "flushBuffer");
        if(fn != null) {
            ((IFn)fn).invoke(this);
        } else {
            super.flushBuffer();
        }

    }

    /**
     * When this method is mapped, the superclass never receives the new response, so later
     * super-path calls keep going to the response held before.
     */
    public void setResponse(ServletResponse response) {
        Object fn = RT.get(this.__clojureFnMap, "setResponse");
        if(fn != null) {
            ((IFn)fn).invoke(this, response);
        } else {
            super.setResponse(response);
        }

    }

    public void setContentLengthLong(long length) {
        Object fn = RT.get(this.__clojureFnMap, "setContentLengthLong");
        if(fn != null) {
            ((IFn)fn).invoke(this, Numbers.num(length));
        } else {
            super.setContentLengthLong(length);
        }

    }

    /**
     * The result is cast to PrintWriter here, so a function returning some other type fails at
     * this line, not inside the function.
     */
    public PrintWriter getWriter() throws IOException {
        Object fn = RT.get(this.__clojureFnMap, "getWriter");
        return fn != null?(PrintWriter)((IFn)fn).invoke(this):super.getWriter();
    }

    public Collection getHeaderNames() {
        Object fn = RT.get(this.__clojureFnMap, "getHeaderNames");
        return fn != null?(Collection)((IFn)fn).invoke(this):super.getHeaderNames();
    }

    public void setContentType(String type) {
        Object fn = RT.get(this.__clojureFnMap, "setContentType");
        if(fn != null) {
            ((IFn)fn).invoke(this, type);
        } else {
            super.setContentType(type);
        }

    }

    /**
     * Shares the "isWrapperFor" key with the ServletResponse overload further down, so one
     * function serves both and gets either a Class or a ServletResponse as its second argument.
     * Its result is cast to Boolean and unboxed, so it must be a Boolean.
     */
    public boolean isWrapperFor(Class wrappedType) {
        Object fn = RT.get(this.__clojureFnMap, "isWrapperFor");
        return fn != null?((Boolean)((IFn)fn).invoke(this, wrappedType)).booleanValue():super.isWrapperFor(wrappedType);
    }

    public String getCharacterEncoding() {
        Object fn = RT.get(this.__clojureFnMap, "getCharacterEncoding");
        return fn != null?(String)((IFn)fn).invoke(this):super.getCharacterEncoding();
    }

    public boolean containsHeader(String name) {
        Object fn = RT.get(this.__clojureFnMap, "containsHeader");
        return fn != null?((Boolean)((IFn)fn).invoke(this, name)).booleanValue():super.containsHeader(name);
    }

    public Collection getHeaders(String name) {
        Object fn = RT.get(this.__clojureFnMap, "getHeaders");
        return fn != null?(Collection)((IFn)fn).invoke(this, name):super.getHeaders(name);
    }

    public Locale getLocale() {
        Object fn = RT.get(this.__clojureFnMap, "getLocale");
        return fn != null?(Locale)((IFn)fn).invoke(this):super.getLocale();
    }

    /**
     * A mapped clone takes over from Object.clone completely, and its result is returned with no
     * cast, so it may be of any type.
     */
    public Object clone() throws CloneNotSupportedException {
        Object fn = RT.get(this.__clojureFnMap, "clone");
        return fn != null?((IFn)fn).invoke(this):super.clone();
    }

    public void setLocale(Locale locale) {
        Object fn = RT.get(this.__clojureFnMap, "setLocale");
        if(fn != null) {
            ((IFn)fn).invoke(this, locale);
        } else {
            super.setLocale(locale);
        }

    }

    public void addIntHeader(String name, int value) {
        Object fn = RT.get(this.__clojureFnMap, "addIntHeader");
        if(fn != null) {
            ((IFn)fn).invoke(this, name, Integer.valueOf(value));
        } else {
            super.addIntHeader(name, value);
        }

    }

    public String encodeRedirectURL(String url) {
        Object fn = RT.get(this.__clojureFnMap, "encodeRedirectURL");
        return (String)(fn != null?((IFn)fn).invoke(this, url):super.encodeRedirectURL(url));
    }

    /**
     * A mapped function takes over the whole redirect, so the wrapped response only learns of it
     * if the function reaches that response itself, for example through getResponse.
     */
    public void sendRedirect(String location) throws IOException {
        Object fn = RT.get(this.__clojureFnMap, "sendRedirect");
        if(fn != null) {
            ((IFn)fn).invoke(this, location);
        } else {
            super.sendRedirect(location);
        }

    }

    public int getStatus() {
        Object fn = RT.get(this.__clojureFnMap, "getStatus");
        return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.getStatus();
    }

    /**
     * Both setStatus overloads look up the same "setStatus" key, so the function is called with
     * this and a boxed Integer here, and with an extra message in the two-argument form. A single
     * function must therefore accept both arities.
     */
    public void setStatus(int status) {
        Object fn = RT.get(this.__clojureFnMap, "setStatus");
        if(fn != null) {
            ((IFn)fn).invoke(this, Integer.valueOf(status));
        } else {
            super.setStatus(status);
        }

    }

    public String toString() {
        Object fn = RT.get(this.__clojureFnMap, "toString");
        return fn != null?(String)((IFn)fn).invoke(this):super.toString();
    }

    /**
     * Like setStatus, both sendError overloads share one key, so the mapped function must accept
     * the status alone as well as the status with a message.
     */
    public void sendError(int status) throws IOException {
        Object fn = RT.get(this.__clojureFnMap, "sendError");
        if(fn != null) {
            ((IFn)fn).invoke(this, Integer.valueOf(status));
        } else {
            super.sendError(status);
        }

    }

    public void setDateHeader(String name, long date) {
        Object fn = RT.get(this.__clojureFnMap, "setDateHeader");
        if(fn != null) {
            ((IFn)fn).invoke(this, name, Numbers.num(date));
        } else {
            super.setDateHeader(name, date);
        }

    }

    /**
     * Its result goes through the same Boolean cast and unboxing as the Class overload, because
     * both overloads call the one function.
     */
    public boolean isWrapperFor(ServletResponse wrapped) {
        Object fn = RT.get(this.__clojureFnMap, "isWrapperFor");
        return fn != null?((Boolean)((IFn)fn).invoke(this, wrapped)).booleanValue():super.isWrapperFor(wrapped);
    }

    public int getBufferSize() {
        Object fn = RT.get(this.__clojureFnMap, "getBufferSize");
        return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.getBufferSize();
    }

    public void setBufferSize(int size) {
        Object fn = RT.get(this.__clojureFnMap, "setBufferSize");
        if(fn != null) {
            ((IFn)fn).invoke(this, Integer.valueOf(size));
        } else {
            super.setBufferSize(size);
        }

    }

    /**
     * With reset mapped, the wrapped response keeps its buffer, status and headers unless the
     * function clears them itself.
     */
    public void reset() {
        Object fn = RT.get(this.__clojureFnMap, "reset");
        if(fn != null) {
            ((IFn)fn).invoke(this);
        } else {
            super.reset();
        }

    }

    public String encodeRedirectUrl(String url) {
        Object fn = RT.get(this.__clojureFnMap, "encodeRedirectUrl");
        return (String)(fn != null?((IFn)fn).invoke(this, url):super.encodeRedirectUrl(url));
    }

    public String getContentType() {
        Object fn = RT.get(this.__clojureFnMap, "getContentType");
        return fn != null?(String)((IFn)fn).invoke(this):super.getContentType();
    }

    public void setIntHeader(String name, int value) {
        Object fn = RT.get(this.__clojureFnMap, "setIntHeader");
        if(fn != null) {
            ((IFn)fn).invoke(this, name, Integer.valueOf(value));
        } else {
            super.setIntHeader(name, value);
        }

    }

    /**
     * Passes the status boxed as Integer, followed by the message unchanged, to the same function
     * that serves the one-argument setStatus.
     */
    public void setStatus(int status, String message) {
        Object fn = RT.get(this.__clojureFnMap, "setStatus");
        if(fn != null) {
            ((IFn)fn).invoke(this, Integer.valueOf(status), message);
        } else {
            super.setStatus(status, message);
        }

    }

    public String encodeURL(String url) {
        Object fn = RT.get(this.__clojureFnMap, "encodeURL");
        return (String)(fn != null?((IFn)fn).invoke(this, url):super.encodeURL(url));
    }

    /**
     * The function's result must be a Boolean, since it is unboxed with booleanValue.
     */
    public boolean isCommitted() {
        Object fn = RT.get(this.__clojureFnMap, "isCommitted");
        return fn != null?((Boolean)((IFn)fn).invoke(this)).booleanValue():super.isCommitted();
    }

    public void setHeader(String name, String value) {
        Object fn = RT.get(this.__clojureFnMap, "setHeader");
        if(fn != null) {
            ((IFn)fn).invoke(this, name, value);
        } else {
            super.setHeader(name, value);
        }

    }

    public void setCharacterEncoding(String encoding) {
        Object fn = RT.get(this.__clojureFnMap, "setCharacterEncoding");
        if(fn != null) {
            ((IFn)fn).invoke(this, encoding);
        } else {
            super.setCharacterEncoding(encoding);
        }

    }

    public void addCookie(Cookie cookie) {
        Object fn = RT.get(this.__clojureFnMap, "addCookie");
        if(fn != null) {
            ((IFn)fn).invoke(this, cookie);
        } else {
            super.addCookie(cookie);
        }

    }

    public void resetBuffer() {
        Object fn = RT.get(this.__clojureFnMap, "resetBuffer");
        if(fn != null) {
            ((IFn)fn).invoke(this);
        } else {
            super.resetBuffer();
        }

    }

    /**
     * equals and hashCode are looked up under separate keys, so both must be mapped together for
     * the function map to keep equal wrappers returning equal hash codes.
     */
    public boolean equals(Object other) {
        Object fn = RT.get(this.__clojureFnMap, "equals");
        return fn != null?((Boolean)((IFn)fn).invoke(this, other)).booleanValue():super.equals(other);
    }

    public ServletOutputStream getOutputStream() throws IOException {
        Object fn = RT.get(this.__clojureFnMap, "getOutputStream");
        return fn != null?(ServletOutputStream)((IFn)fn).invoke(this):super.getOutputStream();
    }

    public void addHeader(String name, String value) {
        Object fn = RT.get(this.__clojureFnMap, "addHeader");
        if(fn != null) {
            ((IFn)fn).invoke(this, name, value);
        } else {
            super.addHeader(name, value);
        }

    }

    /**
     * The result is cast to ServletResponse, so a function returning nil makes this method return
     * null.
     */
    public ServletResponse getResponse() {
        Object fn = RT.get(this.__clojureFnMap, "getResponse");
        return fn != null?(ServletResponse)((IFn)fn).invoke(this):super.getResponse();
    }

    public void sendError(int status, String message) throws IOException {
        Object fn = RT.get(this.__clojureFnMap, "sendError");
        if(fn != null) {
            ((IFn)fn).invoke(this, Integer.valueOf(status), message);
        } else {
            super.sendError(status, message);
        }

    }

    /**
     * The length arrives in the function as an Integer, while setContentLengthLong above passes a
     * Long, so a function mapped under each key sees a different number type.
     */
    public void setContentLength(int length) {
        Object fn = RT.get(this.__clojureFnMap, "setContentLength");
        if(fn != null) {
            ((IFn)fn).invoke(this, Integer.valueOf(length));
        } else {
            super.setContentLength(length);
        }

    }
}
