/*
 * Starts an UnboundID in-memory directory holding carol's entry plus manager bind credentials,
 * then logs in through a DefaultLdapRealm that uses the proxy context factory. Without mappings,
 * the inherited JNDI binding accepts or rejects carol's password. Afterwards getLdapContext is
 * mapped to a function that records the principal and hands off to the inherited method via
 * proxy-call-with-super. The recorded list shows that user binds, failed binds and the system
 * context all pass through that one method.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;
import javax.naming.ldap.LdapContext;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.realm.ldap.DefaultLdapRealm;
import org.apache.shiro.subject.Subject;
import org.junit.jupiter.api.Test;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.RT;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import puppetlabs.rbac.shiro_utils.proxy$org.apache.shiro.realm.ldap.JndiLdapContextFactory$ff19274a;

class LdapContextFactoryTest {
    /**
     * This is the DN the realm's user DN template produces for the username "carol".
     */
    private static final String CAROL = "uid=carol,ou=people,dc=example,dc=com";
    private static final String MANAGER = "cn=manager,dc=example,dc=com";

    @Test
    void bindsUsersAndTheSystemUserThroughTheMappedFunction() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        // The manager has bind credentials but no entry in the tree, which is enough for the
        // system bind to succeed.
        config.addAdditionalBindCredentials(MANAGER, "manager-secret");
        // Port 0 picks a free port, which getListenPort later reports for the factory URL.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), 0, null));
        InMemoryDirectoryServer directory = new InMemoryDirectoryServer(config);
        // Entries are LDIF lines with a blank string between them, and each parent is listed
        // before its children.
        directory.addEntries(
                "dn: dc=example,dc=com", "objectClass: domain", "dc: example", "",
                "dn: ou=people,dc=example,dc=com", "objectClass: organizationalUnit", "ou: people", "",
                "dn: " + CAROL, "objectClass: inetOrgPerson", "uid: carol", "cn: Carol", "sn: Example", "userPassword: secret");
        directory.startListening();
        try {
            JndiLdapContextFactory$ff19274a factory = new JndiLdapContextFactory$ff19274a();
            factory.setUrl("ldap://127.0.0.1:" + directory.getListenPort());
            factory.setSystemUsername(MANAGER);
            factory.setSystemPassword("manager-secret");
            DefaultLdapRealm realm = new DefaultLdapRealm();
            // {0} is replaced by the submitted username, so "carol" binds as CAROL.
            realm.setUserDnTemplate("uid={0},ou=people,dc=example,dc=com");
            realm.setContextFactory(factory);
            DefaultSecurityManager securityManager = new DefaultSecurityManager(realm);

            // The principal is the submitted username, not the DN that was bound.
            assertEquals("carol", login(securityManager, "secret").getPrincipal());
            assertThrows(AuthenticationException.class, () -> login(securityManager, "wrong"));

            // As clojure.core's proxy-super does: the function calls on to the inherited method.
            IFn callWithSuper = Clojure.var("clojure.core", "proxy-call-with-super");
            List<Object> principals = new ArrayList<>();
            // For getLdapContext(principal, credentials), args[1] is the principal and args[2] the
            // credentials.
            factory.__initClojureFnMappings(RT.map("getLdapContext", new Fn(args -> {
                principals.add(args[1]);
                return callWithSuper.invoke(new Fn(none -> factory.getLdapContext(args[1], args[2])), factory, "getLdapContext");
            })));
            login(securityManager, "secret");
            // A failed bind also goes through the mapped method, which accounts for the second
            // CAROL.
            assertThrows(AuthenticationException.class, () -> login(securityManager, "wrong"));
            // The system context is obtained by calling the mapped getLdapContext with the system
            // username, which is why MANAGER is recorded third.
            LdapContext system = factory.getSystemLdapContext();
            assertEquals(MANAGER, system.getEnvironment().get(Context.SECURITY_PRINCIPAL));
            system.close();
            assertEquals(List.of(CAROL, CAROL, MANAGER), principals);
        } finally {
            // true also closes open client connections, and finally runs this even when an
            // assertion fails.
            directory.shutDown(true);
        }
    }

    private static Subject login(DefaultSecurityManager securityManager, String password) {
        Subject subject = new Subject.Builder(securityManager).buildSubject();
        subject.login(new UsernamePasswordToken("carol", password));
        return subject;
    }
}
