/*
 * Subclasses Shiro's JdbcRealm as a Clojure proxy, so Clojure functions can replace any of its
 * public methods per instance. Every override looks up a function in a persistent map keyed by the
 * method's name. If it finds one, it calls it with this followed by the original arguments. If
 * not, it runs the inherited JdbcRealm code. The only shared state is that map, installed by
 * __initClojureFnMappings and merged into by __updateClojureFnMappings. Overloads with the same
 * name share one map entry.
 */
package puppetlabs.rbac.shiro_utils.proxy$org.apache.shiro.realm.jdbc;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.credential.CredentialsMatcher;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.Permission;
import org.apache.shiro.authz.permission.PermissionResolver;
import org.apache.shiro.authz.permission.RolePermissionResolver;
import org.apache.shiro.cache.Cache;
import org.apache.shiro.cache.CacheManager;
import org.apache.shiro.realm.jdbc.JdbcRealm;
import org.apache.shiro.subject.PrincipalCollection;

/**
 * The three __-prefixed methods implement IProxy and are how Clojure's proxy functions read and
 * change the per-instance function map.
 */
public class JdbcRealm$ff19274a
  extends JdbcRealm
  implements IProxy
{
  /**
   * Keys are method-name strings and values are IFn instances. A single key covers every overload
   * of that name. The field is volatile, so a map swapped in by one thread is seen by the next
   * call on any thread.
   */
  private volatile IPersistentMap __clojureFnMap;
  
  /**
   * Until the map is installed, the field is null. RT.get on null returns null, so every method
   * runs the superclass code.
   */
  public JdbcRealm$ff19274a() {}
  
  public void __initClojureFnMappings(IPersistentMap fnMap)
  {
    // Replaces the whole map, so entries from an earlier map are dropped rather than merged.
    this.__clojureFnMap = fnMap;
  }
  
  public void __updateClojureFnMappings(IPersistentMap fnMap)
  {
    // Calling cons with a map argument adds each of its entries, and the new values win on shared
    // keys. For example, {"getName" f} updated with {"getName" g, "onInit" h} ends up mapping
    // getName to g and onInit to h. The map must have been installed first, because cons on a null
    // field throws NullPointerException.
    this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(fnMap);
  }
  
  public IPersistentMap __getClojureFnMappings()
  {
    // Returns the current persistent map. A later update installs a new map rather than changing
    // this one, so a caller holding the result keeps seeing the old entries.
    return this.__clojureFnMap;
  }
  
  public String getAuthenticationCacheName()
  {
    Object fn = RT.get(this.__clojureFnMap, "getAuthenticationCacheName");
    // The mapped function gets only this. Its result is cast to String, so returning nil gives
    // null, and returning any non-string throws ClassCastException here.
    return fn != null ? (String)((IFn)fn).invoke(this) : super.getAuthenticationCacheName();
  }
  
  public void clearCache(PrincipalCollection principals)
  {
    Object fn = RT.get(this.__clojureFnMap, "clearCache");
    // In void overrides like this one, the function's return value is discarded and only its side
    // effects count.
    if (fn != null) {
      ((IFn)fn).invoke(this, principals);
    } else {
      super.clearCache(principals);
    }
  }
  
  public int hashCode()
  {
    Object fn = RT.get(this.__clojureFnMap, "hashCode");
    // The result is cast to Number and truncated with intValue. A Clojure long of 4294967297
    // becomes 1. Returning nil throws NullPointerException, because a null cannot be unboxed.
    return fn != null ? ((Number)((IFn)fn).invoke(this)).intValue() : super.hashCode();
  }
  
  public String getName()
  {
    Object fn = RT.get(this.__clojureFnMap, "getName");
    return fn != null ? (String)((IFn)fn).invoke(this) : super.getName();
  }
  
  public void setPermissionsQuery(String query)
  {
    Object fn = RT.get(this.__clojureFnMap, "setPermissionsQuery");
    if (fn != null) {
      ((IFn)fn).invoke(this, query);
    } else {
      super.setPermissionsQuery(query);
    }
  }
  
  public void setName(String name)
  {
    Object fn = RT.get(this.__clojureFnMap, "setName");
    if (fn != null) {
      ((IFn)fn).invoke(this, name);
    } else {
      super.setName(name);
    }
  }
  
  public void setAuthenticationCache(Cache cache)
  {
    Object fn = RT.get(this.__clojureFnMap, "setAuthenticationCache");
    if (fn != null) {
      ((IFn)fn).invoke(this, cache);
    } else {
      super.setAuthenticationCache(cache);
    }
  }
  
  public void setCredentialsMatcher(CredentialsMatcher matcher)
  {
    Object fn = RT.get(this.__clojureFnMap, "setCredentialsMatcher");
    if (fn != null) {
      ((IFn)fn).invoke(this, matcher);
    } else {
      super.setCredentialsMatcher(matcher);
    }
  }
  
  public boolean isPermittedAll(PrincipalCollection principals, Collection permissions)
  {
    Object fn = RT.get(this.__clojureFnMap, "isPermittedAll");
    // "isPermittedAll" serves three overloads: (principals, Collection), (Collection, info) and
    // (principals, String[]). All three invoke it with three arguments, so one function must tell
    // them apart by argument type. Its Boolean result is unboxed, so nil throws
    // NullPointerException.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, principals, permissions)).booleanValue() : super.isPermittedAll(principals, permissions);
  }
  
  public void setCachingEnabled(boolean enabled)
  {
    Object fn = RT.get(this.__clojureFnMap, "setCachingEnabled");
    if (fn != null) {
      ((IFn)fn).invoke(this, enabled ? Boolean.TRUE : Boolean.FALSE);
    } else {
      super.setCachingEnabled(enabled);
    }
  }
  
  public void setAuthorizationCacheName(String name)
  {
    Object fn = RT.get(this.__clojureFnMap, "setAuthorizationCacheName");
    if (fn != null) {
      ((IFn)fn).invoke(this, name);
    } else {
      super.setAuthorizationCacheName(name);
    }
  }
  
  public void checkRoles(Collection roles, AuthorizationInfo info)
  {
    // "checkRoles" is also looked up by the (principals, Collection) and (principals, String[])
    // overloads, and all three call it with this plus two arguments.
    Object fn = RT.get(this.__clojureFnMap, "checkRoles");
    if (fn != null) {
      ((IFn)fn).invoke(this, roles, info);
    } else {
      super.checkRoles(roles, info);
    }
  }
  
  public Class getAuthenticationTokenClass()
  {
    Object fn = RT.get(this.__clojureFnMap, "getAuthenticationTokenClass");
    return fn != null ? (Class)((IFn)fn).invoke(this) : super.getAuthenticationTokenClass();
  }
  
  public Set getPermissions(Connection conn, String username, Collection roleNames)
    throws SQLException
  {
    Object fn = RT.get(this.__clojureFnMap, "getPermissions");
    // The JDBC connection is passed straight through and is not closed here. The result is cast to
    // java.util.Set, which a Clojure set satisfies and a vector does not.
    return fn != null ? (Set)((IFn)fn).invoke(this, conn, username, roleNames) : super.getPermissions(conn, username, roleNames);
  }
  
  public boolean hasRole(String role, AuthorizationInfo info)
  {
    Object fn = RT.get(this.__clojureFnMap, "hasRole");
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, role, info)).booleanValue() : super.hasRole(role, info);
  }
  
  public void setAuthenticationQuery(String query)
  {
    Object fn = RT.get(this.__clojureFnMap, "setAuthenticationQuery");
    if (fn != null) {
      ((IFn)fn).invoke(this, query);
    } else {
      super.setAuthenticationQuery(query);
    }
  }
  
  public AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token)
  {
    Object fn = RT.get(this.__clojureFnMap, "doGetAuthenticationInfo");
    // Replacing this entry changes how account data is found for a token. Whatever the function
    // returns is cast to AuthenticationInfo and handed back to the caller unchanged, including
    // null.
    return fn != null ? (AuthenticationInfo)((IFn)fn).invoke(this, token) : super.doGetAuthenticationInfo(token);
  }
  
  public boolean[] isPermitted(List permissions, AuthorizationInfo info)
  {
    Object fn = RT.get(this.__clojureFnMap, "isPermitted");
    // "isPermitted" is shared by five overloads with differing return types. Those taking a List
    // or String[] expect a primitive boolean array, so a Clojure vector would throw
    // ClassCastException. Those taking a single permission expect a Boolean.
    return fn != null ? (boolean[])((IFn)fn).invoke(this, permissions, info) : super.isPermitted(permissions, info);
  }
  
  public void checkPermissions(PrincipalCollection principals, Collection permissions)
  {
    Object fn = RT.get(this.__clojureFnMap, "checkPermissions");
    if (fn != null) {
      ((IFn)fn).invoke(this, principals, permissions);
    } else {
      super.checkPermissions(principals, permissions);
    }
  }
  
  public void setPermissionResolver(PermissionResolver resolver)
  {
    Object fn = RT.get(this.__clojureFnMap, "setPermissionResolver");
    if (fn != null) {
      ((IFn)fn).invoke(this, resolver);
    } else {
      super.setPermissionResolver(resolver);
    }
  }
  
  public void setUserRolesQuery(String query)
  {
    Object fn = RT.get(this.__clojureFnMap, "setUserRolesQuery");
    if (fn != null) {
      ((IFn)fn).invoke(this, query);
    } else {
      super.setUserRolesQuery(query);
    }
  }
  
  public void onLogout(PrincipalCollection principals)
  {
    Object fn = RT.get(this.__clojureFnMap, "onLogout");
    if (fn != null) {
      ((IFn)fn).invoke(this, principals);
    } else {
      super.onLogout(principals);
    }
  }
  
  public boolean supports(AuthenticationToken token)
  {
    Object fn = RT.get(this.__clojureFnMap, "supports");
    // A function returning nil here throws NullPointerException during unboxing, instead of being
    // read as false.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, token)).booleanValue() : super.supports(token);
  }
  
  public boolean hasAllRoles(PrincipalCollection principals, Collection roles)
  {
    Object fn = RT.get(this.__clojureFnMap, "hasAllRoles");
    // The roles collection is handed over as is, with no copy, so the function sees any later
    // change the caller makes to it.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, principals, roles)).booleanValue() : super.hasAllRoles(principals, roles);
  }
  
  public void clearCachedAuthorizationInfo(PrincipalCollection principals)
  {
    Object fn = RT.get(this.__clojureFnMap, "clearCachedAuthorizationInfo");
    if (fn != null) {
      ((IFn)fn).invoke(this, principals);
    } else {
      super.clearCachedAuthorizationInfo(principals);
    }
  }
  
  public String getAuthorizationCacheName()
  {
    Object fn = RT.get(this.__clojureFnMap, "getAuthorizationCacheName");
    return fn != null ? (String)((IFn)fn).invoke(this) : super.getAuthorizationCacheName();
  }
  
  public Object getAuthenticationCacheKey(PrincipalCollection principals)
  {
    Object fn = RT.get(this.__clojureFnMap, "getAuthenticationCacheKey");
    // "getAuthenticationCacheKey" is shared with the AuthenticationToken overload, and both call
    // it with this plus one argument. The result is returned without a cast, so any object can
    // serve as the key.
    return fn != null ? ((IFn)fn).invoke(this, principals) : super.getAuthenticationCacheKey(principals);
  }
  
  public void doClearCache(PrincipalCollection principals)
  {
    Object fn = RT.get(this.__clojureFnMap, "doClearCache");
    if (fn != null) {
      ((IFn)fn).invoke(this, principals);
    } else {
      super.doClearCache(principals);
    }
  }
  
  public boolean isPermittedAll(Collection permissions, AuthorizationInfo info)
  {
    Object fn = RT.get(this.__clojureFnMap, "isPermittedAll");
    // Second of the three "isPermittedAll" overloads. Here the permissions come first and the
    // AuthorizationInfo second.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, permissions, info)).booleanValue() : super.isPermittedAll(permissions, info);
  }
  
  public Object clone()
    throws CloneNotSupportedException
  {
    Object fn = RT.get(this.__clojureFnMap, "clone");
    // The function's result is returned uncast. If nothing is mapped, super.clone decides whether
    // CloneNotSupportedException is thrown.
    return fn != null ? ((IFn)fn).invoke(this) : super.clone();
  }
  
  public void setRolePermissionResolver(RolePermissionResolver resolver)
  {
    Object fn = RT.get(this.__clojureFnMap, "setRolePermissionResolver");
    if (fn != null) {
      ((IFn)fn).invoke(this, resolver);
    } else {
      super.setRolePermissionResolver(resolver);
    }
  }
  
  public void checkPermission(Permission permission, AuthorizationInfo info)
  {
    // "checkPermission" is shared by three overloads: (Permission, info), (principals, Permission)
    // and (principals, String). All of them invoke it with three arguments.
    Object fn = RT.get(this.__clojureFnMap, "checkPermission");
    if (fn != null) {
      ((IFn)fn).invoke(this, permission, info);
    } else {
      super.checkPermission(permission, info);
    }
  }
  
  public RolePermissionResolver getRolePermissionResolver()
  {
    Object fn = RT.get(this.__clojureFnMap, "getRolePermissionResolver");
    return fn != null ? (RolePermissionResolver)((IFn)fn).invoke(this) : super.getRolePermissionResolver();
  }
  
  public void checkPermission(PrincipalCollection principals, Permission permission)
  {
    Object fn = RT.get(this.__clojureFnMap, "checkPermission");
    if (fn != null) {
      ((IFn)fn).invoke(this, principals, permission);
    } else {
      super.checkPermission(principals, permission);
    }
  }
  
  public Object getAuthorizationCacheKey(PrincipalCollection principals)
  {
    Object fn = RT.get(this.__clojureFnMap, "getAuthorizationCacheKey");
    return fn != null ? ((IFn)fn).invoke(this, principals) : super.getAuthorizationCacheKey(principals);
  }
  
  public Cache getAuthenticationCache()
  {
    Object fn = RT.get(this.__clojureFnMap, "getAuthenticationCache");
    // The returned value is cast to Shiro's Cache interface, so a function returning a plain
    // Clojure map throws ClassCastException.
    return fn != null ? (Cache)((IFn)fn).invoke(this) : super.getAuthenticationCache();
  }
  
  public PermissionResolver getPermissionResolver()
  {
    Object fn = RT.get(this.__clojureFnMap, "getPermissionResolver");
    return fn != null ? (PermissionResolver)((IFn)fn).invoke(this) : super.getPermissionResolver();
  }
  
  public void checkPermissions(PrincipalCollection principals, String[] permissions)
  {
    Object fn = RT.get(this.__clojureFnMap, "checkPermissions");
    if (fn != null) {
      ((IFn)fn).invoke(this, principals, permissions);
    } else {
      super.checkPermissions(principals, permissions);
    }
  }
  
  public boolean isPermittedAll(PrincipalCollection principals, String[] permissions)
  {
    Object fn = RT.get(this.__clojureFnMap, "isPermittedAll");
    // The String[] is passed to the function as a Java array, not converted to a Clojure sequence.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, principals, permissions)).booleanValue() : super.isPermittedAll(principals, permissions);
  }
  
  public void setAuthenticationCachingEnabled(boolean enabled)
  {
    Object fn = RT.get(this.__clojureFnMap, "setAuthenticationCachingEnabled");
    // Boxed the same way as setCachingEnabled. A mapped function that ignores the flag leaves the
    // superclass setting unchanged.
    if (fn != null) {
      ((IFn)fn).invoke(this, enabled ? Boolean.TRUE : Boolean.FALSE);
    } else {
      super.setAuthenticationCachingEnabled(enabled);
    }
  }
  
  public boolean[] hasRoles(List roles, AuthorizationInfo info)
  {
    Object fn = RT.get(this.__clojureFnMap, "hasRoles");
    // "hasRoles" serves this overload and the (principals, List) one. Both expect a primitive
    // boolean array back.
    return fn != null ? (boolean[])((IFn)fn).invoke(this, roles, info) : super.hasRoles(roles, info);
  }
  
  public void clearCachedAuthenticationInfo(PrincipalCollection principals)
  {
    Object fn = RT.get(this.__clojureFnMap, "clearCachedAuthenticationInfo");
    if (fn != null) {
      ((IFn)fn).invoke(this, principals);
    } else {
      super.clearCachedAuthenticationInfo(principals);
    }
  }
  
  public boolean isPermitted(PrincipalCollection principals, String permission)
  {
    Object fn = RT.get(this.__clojureFnMap, "isPermitted");
    // The single-String overload of "isPermitted" must get a Boolean back, while the String[]
    // overload with the same arity needs a boolean array.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, principals, permission)).booleanValue() : super.isPermitted(principals, permission);
  }
  
  public void setAuthorizationCache(Cache cache)
  {
    Object fn = RT.get(this.__clojureFnMap, "setAuthorizationCache");
    if (fn != null) {
      ((IFn)fn).invoke(this, cache);
    } else {
      super.setAuthorizationCache(cache);
    }
  }
  
  public void checkRole(PrincipalCollection principals, String role)
  {
    Object fn = RT.get(this.__clojureFnMap, "checkRole");
    if (fn != null) {
      ((IFn)fn).invoke(this, principals, role);
    } else {
      super.checkRole(principals, role);
    }
  }
  
  public String toString()
  {
    Object fn = RT.get(this.__clojureFnMap, "toString");
    // Mapping "toString" changes every string conversion of this realm, including logging. A
    // non-string result throws ClassCastException.
    return fn != null ? (String)((IFn)fn).invoke(this) : super.toString();
  }
  
  public AuthorizationInfo getAuthorizationInfo(PrincipalCollection principals)
  {
    Object fn = RT.get(this.__clojureFnMap, "getAuthorizationInfo");
    return fn != null ? (AuthorizationInfo)((IFn)fn).invoke(this, principals) : super.getAuthorizationInfo(principals);
  }
  
  public Object getAuthenticationCacheKey(AuthenticationToken token)
  {
    Object fn = RT.get(this.__clojureFnMap, "getAuthenticationCacheKey");
    // Second "getAuthenticationCacheKey" overload. The function receives an AuthenticationToken
    // here, not a PrincipalCollection.
    return fn != null ? ((IFn)fn).invoke(this, token) : super.getAuthenticationCacheKey(token);
  }
  
  public void checkPermissions(Collection permissions, AuthorizationInfo info)
  {
    Object fn = RT.get(this.__clojureFnMap, "checkPermissions");
    if (fn != null) {
      ((IFn)fn).invoke(this, permissions, info);
    } else {
      super.checkPermissions(permissions, info);
    }
  }
  
  public boolean isCachingEnabled()
  {
    Object fn = RT.get(this.__clojureFnMap, "isCachingEnabled");
    // The result is unboxed from Boolean, so the mapped function must return true or false, not
    // nil.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this)).booleanValue() : super.isCachingEnabled();
  }
  
  public String getSaltForUser(String username)
  {
    Object fn = RT.get(this.__clojureFnMap, "getSaltForUser");
    // The username is passed through unchanged, and a nil result comes back as a null salt.
    return fn != null ? (String)((IFn)fn).invoke(this, username) : super.getSaltForUser(username);
  }
  
  public void setAuthorizationCachingEnabled(boolean enabled)
  {
    Object fn = RT.get(this.__clojureFnMap, "setAuthorizationCachingEnabled");
    if (fn != null) {
      ((IFn)fn).invoke(this, enabled ? Boolean.TRUE : Boolean.FALSE);
    } else {
      super.setAuthorizationCachingEnabled(enabled);
    }
  }
  
  public AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals)
  {
    Object fn = RT.get(this.__clojureFnMap, "doGetAuthorizationInfo");
    // The principals are passed through unchanged. The function's result is cast to
    // AuthorizationInfo and returned as is, including null.
    return fn != null ? (AuthorizationInfo)((IFn)fn).invoke(this, principals) : super.doGetAuthorizationInfo(principals);
  }
  
  public void setAuthenticationTokenClass(Class tokenClass)
  {
    Object fn = RT.get(this.__clojureFnMap, "setAuthenticationTokenClass");
    if (fn != null) {
      ((IFn)fn).invoke(this, tokenClass);
    } else {
      super.setAuthenticationTokenClass(tokenClass);
    }
  }
  
  public Set getRoleNamesForUser(Connection conn, String username)
    throws SQLException
  {
    Object fn = RT.get(this.__clojureFnMap, "getRoleNamesForUser");
    // Like getPermissions, the connection is passed through and the result must be a
    // java.util.Set.
    return fn != null ? (Set)((IFn)fn).invoke(this, conn, username) : super.getRoleNamesForUser(conn, username);
  }
  
  public CredentialsMatcher getCredentialsMatcher()
  {
    Object fn = RT.get(this.__clojureFnMap, "getCredentialsMatcher");
    return fn != null ? (CredentialsMatcher)((IFn)fn).invoke(this) : super.getCredentialsMatcher();
  }
  
  public void setDataSource(DataSource dataSource)
  {
    Object fn = RT.get(this.__clojureFnMap, "setDataSource");
    if (fn != null) {
      ((IFn)fn).invoke(this, dataSource);
    } else {
      // Falls back to the inherited setter only when no "setDataSource" function is mapped. A
      // mapped function must store the data source itself if the inherited queries are to use it.
      super.setDataSource(dataSource);
    }
  }
  
  public void assertCredentialsMatch(AuthenticationToken token, AuthenticationInfo info)
  {
    Object fn = RT.get(this.__clojureFnMap, "assertCredentialsMatch");
    // The function's result is discarded, so a mapped function can only report a mismatch by
    // throwing.
    if (fn != null) {
      ((IFn)fn).invoke(this, token, info);
    } else {
      super.assertCredentialsMatch(token, info);
    }
  }
  
  public void checkRoles(PrincipalCollection principals, Collection roles)
  {
    Object fn = RT.get(this.__clojureFnMap, "checkRoles");
    if (fn != null) {
      ((IFn)fn).invoke(this, principals, roles);
    } else {
      super.checkRoles(principals, roles);
    }
  }
  
  public void setPermissionsLookupEnabled(boolean enabled)
  {
    Object fn = RT.get(this.__clojureFnMap, "setPermissionsLookupEnabled");
    if (fn != null) {
      ((IFn)fn).invoke(this, enabled ? Boolean.TRUE : Boolean.FALSE);
    } else {
      super.setPermissionsLookupEnabled(enabled);
    }
  }
  
  public boolean equals(Object other)
  {
    Object fn = RT.get(this.__clojureFnMap, "equals");
    // "equals" and "hashCode" are looked up separately. Mapping only one of them leaves the other
    // on the superclass.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, other)).booleanValue() : super.equals(other);
  }
  
  public void checkRoles(PrincipalCollection principals, String[] roles)
  {
    Object fn = RT.get(this.__clojureFnMap, "checkRoles");
    if (fn != null) {
      ((IFn)fn).invoke(this, principals, roles);
    } else {
      // Third "checkRoles" overload. The roles arrive as a Java String array.
      super.checkRoles(principals, roles);
    }
  }
  
  public void checkPermission(PrincipalCollection principals, String permission)
  {
    Object fn = RT.get(this.__clojureFnMap, "checkPermission");
    if (fn != null) {
      ((IFn)fn).invoke(this, principals, permission);
    } else {
      // Third "checkPermission" overload, called with the same arity as the other two. The
      // permission arrives as a String.
      super.checkPermission(principals, permission);
    }
  }
  
  public Cache getAuthorizationCache()
  {
    Object fn = RT.get(this.__clojureFnMap, "getAuthorizationCache");
    return fn != null ? (Cache)((IFn)fn).invoke(this) : super.getAuthorizationCache();
  }
  
  public boolean hasRole(PrincipalCollection principals, String role)
  {
    Object fn = RT.get(this.__clojureFnMap, "hasRole");
    // Shares "hasRole" with the (String, info) overload, which passes the role first rather than
    // second.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, principals, role)).booleanValue() : super.hasRole(principals, role);
  }
  
  public boolean[] isPermitted(PrincipalCollection principals, List permissions)
  {
    Object fn = RT.get(this.__clojureFnMap, "isPermitted");
    // Another "isPermitted" overload needing a boolean array back, with the permissions given as a
    // List.
    return fn != null ? (boolean[])((IFn)fn).invoke(this, principals, permissions) : super.isPermitted(principals, permissions);
  }
  
  public void setAuthenticationCacheName(String name)
  {
    Object fn = RT.get(this.__clojureFnMap, "setAuthenticationCacheName");
    if (fn != null) {
      ((IFn)fn).invoke(this, name);
    } else {
      super.setAuthenticationCacheName(name);
    }
  }
  
  /**
   * "isAuthenticationCachingEnabled" serves both this two-argument form and the no-argument one.
   * A function mapped under that name must accept both arities, or the missing one throws
   * ArityException.
   */
  public boolean isAuthenticationCachingEnabled(AuthenticationToken token, AuthenticationInfo info)
  {
    Object fn = RT.get(this.__clojureFnMap, "isAuthenticationCachingEnabled");
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, token, info)).booleanValue() : super.isAuthenticationCachingEnabled(token, info);
  }
  
  public boolean isPermitted(PrincipalCollection principals, Permission permission)
  {
    Object fn = RT.get(this.__clojureFnMap, "isPermitted");
    // Single-Permission overload of "isPermitted". Its result is unboxed, so nil throws
    // NullPointerException.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, principals, permission)).booleanValue() : super.isPermitted(principals, permission);
  }
  
  /**
   * "checkRole" is shared with the (principals, String) overload.
   */
  public void checkRole(String role, AuthorizationInfo info)
  {
    Object fn = RT.get(this.__clojureFnMap, "checkRole");
    if (fn != null) {
      ((IFn)fn).invoke(this, role, info);
    } else {
      super.checkRole(role, info);
    }
  }
  
  public boolean isAuthorizationCachingEnabled()
  {
    Object fn = RT.get(this.__clojureFnMap, "isAuthorizationCachingEnabled");
    // Unboxed like isCachingEnabled, so a nil result throws NullPointerException rather than
    // reading as false.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this)).booleanValue() : super.isAuthorizationCachingEnabled();
  }
  
  public boolean[] isPermitted(PrincipalCollection principals, String[] permissions)
  {
    Object fn = RT.get(this.__clojureFnMap, "isPermitted");
    // Fifth "isPermitted" overload. It takes a String[] and expects a primitive boolean array
    // back.
    return fn != null ? (boolean[])((IFn)fn).invoke(this, principals, permissions) : super.isPermitted(principals, permissions);
  }
  
  public boolean isAuthenticationCachingEnabled()
  {
    Object fn = RT.get(this.__clojureFnMap, "isAuthenticationCachingEnabled");
    // Invokes the shared "isAuthenticationCachingEnabled" function with this alone.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this)).booleanValue() : super.isAuthenticationCachingEnabled();
  }
  
  public Object getAvailablePrincipal(PrincipalCollection principals)
  {
    Object fn = RT.get(this.__clojureFnMap, "getAvailablePrincipal");
    // Result returned without a cast, so the function may return any principal object or null.
    return fn != null ? ((IFn)fn).invoke(this, principals) : super.getAvailablePrincipal(principals);
  }
  
  public void afterCacheManagerSet()
  {
    Object fn = RT.get(this.__clojureFnMap, "afterCacheManagerSet");
    if (fn != null) {
      ((IFn)fn).invoke(this);
    } else {
      // Only the superclass branch gets the inherited reaction to a cache manager being set. A
      // mapped function replaces it entirely.
      super.afterCacheManagerSet();
    }
  }
  
  public CacheManager getCacheManager()
  {
    Object fn = RT.get(this.__clojureFnMap, "getCacheManager");
    return fn != null ? (CacheManager)((IFn)fn).invoke(this) : super.getCacheManager();
  }
  
  public void onInit()
  {
    Object fn = RT.get(this.__clojureFnMap, "onInit");
    // When "onInit" is mapped, the inherited initialization is skipped unless the function does
    // that work itself.
    if (fn != null) {
      ((IFn)fn).invoke(this);
    } else {
      super.onInit();
    }
  }
  
  public boolean[] hasRoles(PrincipalCollection principals, List roles)
  {
    Object fn = RT.get(this.__clojureFnMap, "hasRoles");
    // Second "hasRoles" overload. The roles list is passed after the principals.
    return fn != null ? (boolean[])((IFn)fn).invoke(this, principals, roles) : super.hasRoles(principals, roles);
  }
  
  public void setSaltStyle(JdbcRealm.SaltStyle saltStyle)
  {
    Object fn = RT.get(this.__clojureFnMap, "setSaltStyle");
    if (fn != null) {
      ((IFn)fn).invoke(this, saltStyle);
    } else {
      // The saltStyle argument is passed to the function as the JdbcRealm.SaltStyle enum value
      // itself.
      super.setSaltStyle(saltStyle);
    }
  }
  
  public void setCacheManager(CacheManager cacheManager)
  {
    Object fn = RT.get(this.__clojureFnMap, "setCacheManager");
    if (fn != null) {
      ((IFn)fn).invoke(this, cacheManager);
    } else {
      // When "setCacheManager" is mapped, the inherited setter is bypassed, so the superclass
      // keeps its previous cache manager unless the function stores this one.
      super.setCacheManager(cacheManager);
    }
  }
}
