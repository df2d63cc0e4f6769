/*
 * Turns an HTTP servlet into a shell whose lifecycle, dispatch and per-verb handlers are each
 * looked up by method name in a Clojure function map held in one volatile field. A found function
 * is called with this proxy followed by the original arguments; otherwise the HttpServlet or
 * GenericServlet code runs. Superclass methods call overridable ones through virtual dispatch, so
 * an unmapped service still reaches a mapped doGet or doPost. A mapped service, by contrast, takes
 * over all request handling.
 */
package ring.util.servlet.proxy$javax.servlet.http;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// Clojure proxy: each method calls the function mapped under its name, or the superclass when none is mapped.
public class HttpServlet$ff19274a extends HttpServlet implements IProxy
{
/**
 * Volatile, so a map replaced by one thread is seen by request threads on their next lookup. While
 * it is null, RT.get returns null and every method runs the superclass.
 */
private volatile IPersistentMap __clojureFnMap;

public void __initClojureFnMappings(IPersistentMap m){
	__clojureFnMap = m;
}

/**
 * Entries in m override same-named ones in a new persistent map, which then replaces the field in
 * one write.
 */
public void __updateClojureFnMappings(IPersistentMap m){
	__clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
}

public IPersistentMap __getClojureFnMappings(){
	return __clojureFnMap;
}

public int hashCode(){
	Object f = RT.get(__clojureFnMap,"hashCode");
	if(f != null)
		return ((Number)((IFn)f).invoke(this)).intValue();
	else
		return super.hashCode();
}
public void destroy(){
	Object f = RT.get(__clojureFnMap,"destroy");
	if(f != null)
		((IFn)f).invoke(this);
	else
		super.destroy();
}
public void doGet(HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException{
	Object f = RT.get(__clojureFnMap,"doGet");
	if(f != null)
		((IFn)f).invoke(this,request,response);
	else
		super.doGet(request,response);
}
public void doDelete(HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException{
	Object f = RT.get(__clojureFnMap,"doDelete");
	if(f != null)
		((IFn)f).invoke(this,request,response);
	else
		super.doDelete(request,response);
}
public void doPut(HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException{
	Object f = RT.get(__clojureFnMap,"doPut");
	if(f != null)
		((IFn)f).invoke(this,request,response);
	else
		super.doPut(request,response);
}
public void doOptions(HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException{
	Object f = RT.get(__clojureFnMap,"doOptions");
	if(f != null)
		((IFn)f).invoke(this,request,response);
	else
		super.doOptions(request,response);
}
/**
 * Shares the key init with the no-argument init below, so one function serves both, called with
 * the config or with nothing. When it is mapped, GenericServlet's init(config) does not run, so
 * the config is kept only if the function keeps it.
 */
public void init(ServletConfig config) throws ServletException{
	Object f = RT.get(__clojureFnMap,"init");
	if(f != null)
		((IFn)f).invoke(this,config);
	else
		super.init(config);
}
/**
 * Both service overloads use the key service and pass two arguments, so the mapped function
 * receives either the generic or the HTTP request and response types. It must accept both, and the
 * do* handlers run only if it calls them.
 */
public void service(HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException{
	Object f = RT.get(__clojureFnMap,"service");
	if(f != null)
		((IFn)f).invoke(this,request,response);
	else
		super.service(request,response);
}
public Object clone() throws CloneNotSupportedException{
	Object f = RT.get(__clojureFnMap,"clone");
	if(f != null)
		return ((IFn)f).invoke(this);
	else
		return super.clone();
}
/**
 * Both log overloads share the key log, so the mapped function is called with the message alone or
 * with the message and the throwable, and needs both arities.
 */
public void log(String message,Throwable throwable){
	Object f = RT.get(__clojureFnMap,"log");
	if(f != null)
		((IFn)f).invoke(this,message,throwable);
	else
		super.log(message,throwable);
}
public ServletContext getServletContext(){
	Object f = RT.get(__clojureFnMap,"getServletContext");
	if(f != null)
		return (ServletContext)((IFn)f).invoke(this);
	else
		return super.getServletContext();
}
public String toString(){
	Object f = RT.get(__clojureFnMap,"toString");
	if(f != null)
		return (String)((IFn)f).invoke(this);
	else
		return super.toString();
}
/**
 * When unmapped, HttpServlet's doHead runs doGet against a response that discards the body, so a
 * mapped doGet also answers HEAD requests.
 */
public void doHead(HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException{
	Object f = RT.get(__clojureFnMap,"doHead");
	if(f != null)
		((IFn)f).invoke(this,request,response);
	else
		super.doHead(request,response);
}
public ServletConfig getServletConfig(){
	Object f = RT.get(__clojureFnMap,"getServletConfig");
	if(f != null)
		return (ServletConfig)((IFn)f).invoke(this);
	else
		return super.getServletConfig();
}
public void service(ServletRequest request,ServletResponse response) throws IOException, ServletException{
	Object f = RT.get(__clojureFnMap,"service");
	if(f != null)
		((IFn)f).invoke(this,request,response);
	else
		super.service(request,response);
}
public String getInitParameter(String name){
	Object f = RT.get(__clojureFnMap,"getInitParameter");
	if(f != null)
		return (String)((IFn)f).invoke(this,name);
	else
		return super.getInitParameter(name);
}
public void log(String message){
	Object f = RT.get(__clojureFnMap,"log");
	if(f != null)
		((IFn)f).invoke(this,message);
	else
		super.log(message);
}
/**
 * Any Number result is converted with longValue; a nil result throws NullPointerException instead
 * of falling back to the superclass.
 */
public long getLastModified(HttpServletRequest request){
	Object f = RT.get(__clojureFnMap,"getLastModified");
	if(f != null)
		return ((Number)((IFn)f).invoke(this,request)).longValue();
	else
		return super.getLastModified(request);
}
public String getServletName(){
	Object f = RT.get(__clojureFnMap,"getServletName");
	if(f != null)
		return (String)((IFn)f).invoke(this);
	else
		return super.getServletName();
}
public boolean equals(Object other){
	Object f = RT.get(__clojureFnMap,"equals");
	if(f != null)
		return ((Boolean)((IFn)f).invoke(this,other)).booleanValue();
	else
		return super.equals(other);
}
public Enumeration getInitParameterNames(){
	Object f = RT.get(__clojureFnMap,"getInitParameterNames");
	if(f != null)
		return (Enumeration)((IFn)f).invoke(this);
	else
		return super.getInitParameterNames();
}
public void init() throws ServletException{
	Object f = RT.get(__clojureFnMap,"init");
	if(f != null)
		((IFn)f).invoke(this);
	else
		super.init();
}
public String getServletInfo(){
	Object f = RT.get(__clojureFnMap,"getServletInfo");
	if(f != null)
		return (String)((IFn)f).invoke(this);
	else
		return super.getServletInfo();
}
public void doTrace(HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException{
	Object f = RT.get(__clojureFnMap,"doTrace");
	if(f != null)
		((IFn)f).invoke(this,request,response);
	else
		super.doTrace(request,response);
}
/**
 * A function mapped under doPost replaces the superclass handler entirely; the superclass version
 * runs only when no entry exists.
 */
public void doPost(HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException{
	Object f = RT.get(__clojureFnMap,"doPost");
	if(f != null)
		((IFn)f).invoke(this,request,response);
	else
		super.doPost(request,response);
}

}
