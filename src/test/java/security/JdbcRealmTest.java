/*
 * Runs the generated JdbcRealm proxy under Shiro against an in-memory H2 database. With no
 * mappings, Shiro's inherited queries read the password, roles and permissions from the three
 * tables. Mapping getRoleNamesForUser then replaces only the roles lookup: login still checks the
 * users table, but roles come from the function.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.subject.Subject;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;

import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import puppetlabs.rbac.shiro_utils.proxy$org.apache.shiro.realm.jdbc.JdbcRealm$ff19274a;

class JdbcRealmTest {
    @Test
    void logsInThroughShirosQueriesAndTakesRolesFromAMappedFunction() throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the setup connection closes;
        // without it the tables would be gone before the realm connects.
        dataSource.setURL("jdbc:h2:mem:realm;DB_CLOSE_DELAY=-1");
        try (Connection conn = dataSource.getConnection(); Statement statement = conn.createStatement()) {
            // Table and column names match JdbcRealm's default queries, so the realm needs no
            // custom SQL.
            statement.execute("create table users (username varchar(64), password varchar(64))");
            statement.execute("create table user_roles (username varchar(64), role_name varchar(64))");
            statement.execute("create table roles_permissions (role_name varchar(64), permission varchar(64))");
            insert(conn, "insert into users values (?, ?)", "alice", "wonderland");
            insert(conn, "insert into user_roles values (?, ?)", "alice", "admin");
            insert(conn, "insert into roles_permissions values (?, ?)", "admin", "reports:read");
        }
        JdbcRealm$ff19274a realm = new JdbcRealm$ff19274a();
        realm.setDataSource(dataSource);
        // JdbcRealm skips permission lookup by default, and without this call
        // isPermitted("reports:read") would be false.
        realm.setPermissionsLookupEnabled(true);
        DefaultSecurityManager securityManager = new DefaultSecurityManager(realm);

        Subject alice = login(securityManager, "alice", "wonderland");
        assertTrue(alice.hasRole("admin"));
        assertTrue(alice.isPermitted("reports:read"));
        assertFalse(alice.isPermitted("reports:write"));
        assertThrows(IncorrectCredentialsException.class, () -> login(securityManager, "alice", "wrong"));
        assertThrows(UnknownAccountException.class, () -> login(securityManager, "nobody", "wonderland"));

        List<Object> asked = new ArrayList<>();
        // A proxy mapping is keyed by method name, and its function gets the proxy as args[0]
        // followed by the method's arguments. For getRoleNamesForUser(Connection, String), args[2]
        // is the username.
        realm.__initClojureFnMappings(RT.map("getRoleNamesForUser", new Fn(args -> {
            asked.add(args[2]);
            return PersistentHashSet.create("auditor");
        })));
        // A fresh subject logs in again, and the password is still checked against the users table
        // because only the roles method is mapped.
        Subject mapped = login(securityManager, "alice", "wonderland");
        assertTrue(mapped.hasRole("auditor"));
        // The user_roles row no longer counts, because the function's result replaces the table
        // lookup entirely.
        assertFalse(mapped.hasRole("admin"));
        // This is compared as a set so the test does not depend on how many times Shiro asks, only
        // on each call receiving "alice".
        assertEquals(Set.of("alice"), new HashSet<>(asked));
    }

    private static void insert(Connection conn, String sql, String first, String second) throws Exception {
        try (PreparedStatement insert = conn.prepareStatement(sql)) {
            insert.setString(1, first);
            insert.setString(2, second);
            insert.executeUpdate();
        }
    }

    /**
     * Every login builds a new Subject, so no login state carries over between attempts.
     */
    private static Subject login(DefaultSecurityManager securityManager, String username, String password) {
        Subject subject = new Subject.Builder(securityManager).buildSubject();
        subject.login(new UsernamePasswordToken(username, password));
        return subject;
    }
}
