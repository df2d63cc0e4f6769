/*
 * Routes every overridable method of the Shiro LDAP context factory through a persistent map from
 * method name to Clojure function, held in one volatile field. Each method looks up its own name
 * and, if a function is found, calls it with this proxy followed by the original arguments, then
 * casts the result to the Java return type. With no entry, it runs the superclass code instead.
 * The map is installed with __initClojureFnMappings and can be merged into later, so behaviour can
 * change while the object is live.
 */
package puppetlabs.rbac.shiro_utils.proxy$org.apache.shiro.realm.ldap;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.util.Hashtable;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.ldap.LdapContext;

import org.apache.shiro.realm.ldap.JndiLdapContextFactory;

// Clojure proxy: each method calls the function mapped under its name, or the superclass when none is mapped.
public class JndiLdapContextFactory$ff19274a extends JndiLdapContextFactory implements IProxy
{
/**
 * Read by every method on each call. It is volatile so that a map swapped in by one thread is seen
 * by the next lookup on any thread. Until it is set, RT.get on null yields null, so every method
 * falls back to the superclass.
 */
private volatile IPersistentMap __clojureFnMap;

public void __initClojureFnMappings(IPersistentMap m){
	__clojureFnMap = m;
}

/**
 * Builds a new persistent map in which entries of m replace same-named ones and the rest are
 * added. The old map is left unchanged and is replaced as a whole.
 */
public void __updateClojureFnMappings(IPersistentMap m){
	__clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
}

public IPersistentMap __getClojureFnMappings(){
	return __clojureFnMap;
}

public void setReferral(String referral){
	// A null lookup covers both a missing key and a key bound to nil, and in either case the
	// superclass setter runs.
	Object f = RT.get(__clojureFnMap,"setReferral");
	if(f != null)
		((IFn)f).invoke(this,referral);
	else
		super.setReferral(referral);
}
public int hashCode(){
	Object f = RT.get(__clojureFnMap,"hashCode");
	// The function must return a non-null Number, which is narrowed with intValue, so a long
	// 4294967297 becomes 1.
	if(f != null)
		return ((Number)((IFn)f).invoke(this)).intValue();
	else
		return super.hashCode();
}
public String getAuthenticationMechanism(){
	Object f = RT.get(__clojureFnMap,"getAuthenticationMechanism");
	if(f != null)
		return (String)((IFn)f).invoke(this);
	else
		return super.getAuthenticationMechanism();
}
public boolean isPoolingEnabled(){
	Object f = RT.get(__clojureFnMap,"isPoolingEnabled");
	// The result must be a real Boolean: nil fails with NullPointerException on unboxing, and any
	// other type fails with ClassCastException.
	if(f != null)
		return ((Boolean)((IFn)f).invoke(this)).booleanValue();
	else
		return super.isPoolingEnabled();
}
/**
 * The primitive flag is boxed to the shared Boolean constant because IFn.invoke only accepts
 * Objects.
 */
public void setPoolingEnabled(boolean poolingEnabled){
	Object f = RT.get(__clojureFnMap,"setPoolingEnabled");
	if(f != null)
		((IFn)f).invoke(this,(poolingEnabled ? Boolean.TRUE : Boolean.FALSE));
	else
		super.setPoolingEnabled(poolingEnabled);
}
public boolean isPoolingConnections(Object principal){
	Object f = RT.get(__clojureFnMap,"isPoolingConnections");
	if(f != null)
		return ((Boolean)((IFn)f).invoke(this,principal)).booleanValue();
	else
		return super.isPoolingConnections(principal);
}
public Object clone() throws CloneNotSupportedException{
	Object f = RT.get(__clojureFnMap,"clone");
	if(f != null)
		return ((IFn)f).invoke(this);
	else
		return super.clone();
}
public void setSystemUsername(String systemUsername){
	Object f = RT.get(__clojureFnMap,"setSystemUsername");
	if(f != null)
		((IFn)f).invoke(this,systemUsername);
	else
		super.setSystemUsername(systemUsername);
}
/**
 * This overload shares the key getLdapContext with the String overload below. One mapped function
 * therefore serves both and always gets three arguments, so it cannot tell from arity which
 * overload was called.
 */
public LdapContext getLdapContext(Object principal,Object credentials) throws NamingException{
	Object f = RT.get(__clojureFnMap,"getLdapContext");
	if(f != null)
		return (LdapContext)((IFn)f).invoke(this,principal,credentials);
	else
		return super.getLdapContext(principal,credentials);
}
public Map getEnvironment(){
	Object f = RT.get(__clojureFnMap,"getEnvironment");
	if(f != null)
		return (Map)((IFn)f).invoke(this);
	else
		return super.getEnvironment();
}
public String toString(){
	Object f = RT.get(__clojureFnMap,"toString");
	if(f != null)
		return (String)((IFn)f).invoke(this);
	else
		return super.toString();
}
public String getSystemUsername(){
	Object f = RT.get(__clojureFnMap,"getSystemUsername");
	if(f != null)
		return (String)((IFn)f).invoke(this);
	else
		return super.getSystemUsername();
}
public LdapContext getLdapContext(String username,String password) throws NamingException{
	Object f = RT.get(__clojureFnMap,"getLdapContext");
	if(f != null)
		return (LdapContext)((IFn)f).invoke(this,username,password);
	else
		return super.getLdapContext(username,password);
}
public void setAuthenticationMechanism(String authenticationMechanism){
	Object f = RT.get(__clojureFnMap,"setAuthenticationMechanism");
	if(f != null)
		((IFn)f).invoke(this,authenticationMechanism);
	else
		super.setAuthenticationMechanism(authenticationMechanism);
}
public LdapContext getSystemLdapContext() throws NamingException{
	Object f = RT.get(__clojureFnMap,"getSystemLdapContext");
	if(f != null)
		return (LdapContext)((IFn)f).invoke(this);
	else
		return super.getSystemLdapContext();
}
public void setContextFactoryClassName(String contextFactoryClassName){
	Object f = RT.get(__clojureFnMap,"setContextFactoryClassName");
	if(f != null)
		((IFn)f).invoke(this,contextFactoryClassName);
	else
		super.setContextFactoryClassName(contextFactoryClassName);
}
public String getReferral(){
	Object f = RT.get(__clojureFnMap,"getReferral");
	if(f != null)
		return (String)((IFn)f).invoke(this);
	else
		return super.getReferral();
}
public boolean equals(Object other){
	Object f = RT.get(__clojureFnMap,"equals");
	if(f != null)
		return ((Boolean)((IFn)f).invoke(this,other)).booleanValue();
	else
		return super.equals(other);
}
/**
 * The function's result is cast to LdapContext here, so a wrong type fails inside this method
 * rather than at the caller.
 */
public LdapContext createLdapContext(Hashtable env) throws NamingException{
	Object f = RT.get(__clojureFnMap,"createLdapContext");
	if(f != null)
		return (LdapContext)((IFn)f).invoke(this,env);
	else
		return super.createLdapContext(env);
}
public void setSystemPassword(String systemPassword){
	Object f = RT.get(__clojureFnMap,"setSystemPassword");
	if(f != null)
		((IFn)f).invoke(this,systemPassword);
	else
		super.setSystemPassword(systemPassword);
}
public void setEnvironment(Map env){
	Object f = RT.get(__clojureFnMap,"setEnvironment");
	if(f != null)
		((IFn)f).invoke(this,env);
	else
		super.setEnvironment(env);
}
public String getUrl(){
	Object f = RT.get(__clojureFnMap,"getUrl");
	if(f != null)
		return (String)((IFn)f).invoke(this);
	else
		return super.getUrl();
}
public void setUrl(String url){
	Object f = RT.get(__clojureFnMap,"setUrl");
	if(f != null)
		((IFn)f).invoke(this,url);
	else
		super.setUrl(url);
}
public String getSystemPassword(){
	Object f = RT.get(__clojureFnMap,"getSystemPassword");
	if(f != null)
		return (String)((IFn)f).invoke(this);
	else
		return super.getSystemPassword();
}
/**
 * As with every getter here, a nil from the mapped function is returned as null and does not fall
 * back to the superclass value.
 */
public String getContextFactoryClassName(){
	Object f = RT.get(__clojureFnMap,"getContextFactoryClassName");
	if(f != null)
		return (String)((IFn)f).invoke(this);
	else
		return super.getContextFactoryClassName();
}

}
