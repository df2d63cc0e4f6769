;; Uses each of the library's four classes as Clojure code does: construct it, set its functions
;; with init-proxy (and update-proxy once), then hand it to its real host. Run from the project
;; root with the README's example command.
(import '[ring.util.servlet.proxy$javax.servlet.http HttpServlet$ff19274a]
        '[puppetlabs.rbac.services.http.middleware.proxy$javax.servlet.http HttpServletResponseWrapper$ff19274a]
        '[puppetlabs.rbac.shiro_utils.proxy$org.apache.shiro.realm.jdbc JdbcRealm$ff19274a]
        '[puppetlabs.rbac.shiro_utils.proxy$org.apache.shiro.realm.ldap JndiLdapContextFactory$ff19274a]
        '[org.eclipse.jetty.server Server ServerConnector]
        '[org.eclipse.jetty.servlet ServletContextHandler ServletHolder]
        '[java.net URI]
        '[java.net.http HttpClient HttpRequest HttpResponse$BodyHandlers]
        '[org.h2.jdbcx JdbcDataSource]
        '[org.apache.shiro.mgt DefaultSecurityManager]
        '[org.apache.shiro.subject Subject$Builder]
        '[org.apache.shiro.authc UsernamePasswordToken AuthenticationException]
        '[org.apache.shiro.realm.ldap DefaultLdapRealm]
        '[com.unboundid.ldap.listener InMemoryDirectoryServer InMemoryDirectoryServerConfig InMemoryListenerConfig])

;; --- servlet and response wrapper in Jetty ---------------------------------------------------

(defn wrap-response [response]
  (doto (HttpServletResponseWrapper$ff19274a. response)
    (init-proxy {"sendError" (fn
                               ([this status] (.sendError this status "error"))
                               ([this status message]
                                (doto (.getResponse this)
                                  (.setStatus status)
                                  (.setContentType "text/plain")
                                  (-> .getWriter (.write (str "custom error " status ": " message))))))})))

(def servlet
  (doto (HttpServlet$ff19274a.)
    (init-proxy {"service" (fn [this request response]
                             (let [response (wrap-response response)]
                               (if (= "/missing" (.getPathInfo request))
                                 (.sendError response 404 (str "nothing at " (.getRequestURI request)))
                                 (doto response
                                   (.setContentType "text/plain")
                                   (-> .getWriter (.write (str "hello from " (.getMethod request) " " (.getRequestURI request))))))))})
    (update-proxy {"destroy" (fn [this] (println "servlet: destroy called by Jetty"))})))

(let [server (Server.)
      connector (doto (ServerConnector. server) (.setHost "127.0.0.1") (.setPort 0))
      context (doto (ServletContextHandler.) (.addServlet (ServletHolder. servlet) "/*"))]
  (.addConnector server connector)
  (.setHandler server context)
  (.start server)
  (try
    (let [client (HttpClient/newHttpClient)]
      (doseq [path ["/hello" "/missing"]]
        (let [request (.build (HttpRequest/newBuilder (URI. (str "http://127.0.0.1:" (.getLocalPort connector) path))))
              response (.send client request (HttpResponse$BodyHandlers/ofString))]
          (println "http GET" path "->" (.statusCode response) (pr-str (.body response))))))
    (finally (.stop server))))

;; --- JdbcRealm over H2 ------------------------------------------------------------------------

(def data-source (doto (JdbcDataSource.) (.setURL "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1")))

(with-open [conn (.getConnection data-source)]
  (with-open [statement (.createStatement conn)]
    (doseq [ddl ["create table users (username varchar(64) primary key, password varchar(64))"
                 "create table user_roles (username varchar(64), role_name varchar(64))"
                 "create table roles_permissions (role_name varchar(64), permission varchar(64))"]]
      (.execute statement ddl)))
  (doseq [[sql rows] [["insert into users values (?, ?)" [["alice" "wonderland"] ["bob" "builder"]]]
                      ["insert into user_roles values (?, ?)" [["alice" "admin"] ["bob" "user"]]]
                      ["insert into roles_permissions values (?, ?)" [["admin" "reports:read"]]]]
          row rows]
    (with-open [insert (.prepareStatement conn sql)]
      (doseq [[i value] (map-indexed vector row)] (.setString insert (inc i) value))
      (.executeUpdate insert))))

(def jdbc-realm
  (doto (JdbcRealm$ff19274a.)
    (init-proxy {"getName" (fn [this] "example-jdbc-realm")})
    (.setDataSource data-source)
    (.setPermissionsLookupEnabled true)))

(defn try-login [label security-manager username password]
  (let [subject (.buildSubject (Subject$Builder. security-manager))]
    (try
      (.login subject (UsernamePasswordToken. username password))
      subject
      (catch AuthenticationException e
        (println (str label ":") username "refused:" (.getSimpleName (class e))
                 (or (some-> (.getCause e) .getMessage) ""))
        nil))))

(let [security-manager (DefaultSecurityManager. jdbc-realm)]
  (when-let [subject (try-login "jdbc" security-manager "alice" "wonderland")]
    (println "jdbc: alice logged in through realm" (vec (.getRealmNames (.getPrincipals subject)))
             "| hasRole admin:" (.hasRole subject "admin")
             "| isPermitted reports:read:" (.isPermitted subject "reports:read")
             "| isPermitted reports:write:" (.isPermitted subject "reports:write")))
  (try-login "jdbc" security-manager "bob" "wrong-password"))

;; --- JndiLdapContextFactory with an in-memory directory ---------------------------------------

(def directory
  (InMemoryDirectoryServer.
    (doto (InMemoryDirectoryServerConfig. (into-array String ["dc=example,dc=com"]))
      (.setListenerConfigs [(InMemoryListenerConfig/createLDAPConfig "ldap" (java.net.InetAddress/getByName "127.0.0.1") 0 nil)]))))

(.addEntries directory (into-array String ["dn: dc=example,dc=com" "objectClass: domain" "dc: example" ""
                                            "dn: ou=people,dc=example,dc=com" "objectClass: organizationalUnit" "ou: people" ""
                                            "dn: uid=carol,ou=people,dc=example,dc=com" "objectClass: inetOrgPerson"
                                            "uid: carol" "cn: Carol" "sn: Example" "userPassword: secret"]))
(.startListening directory)

(def context-factory
  (doto (JndiLdapContextFactory$ff19274a.)
    (init-proxy {"getLdapContext" (fn [this principal credentials]
                                    (println "ldap: bind as" principal)
                                    (proxy-super getLdapContext principal credentials))})
    (.setUrl (str "ldap://127.0.0.1:" (.getListenPort directory)))))

(try
  (let [ldap-realm (doto (DefaultLdapRealm.)
                     (.setUserDnTemplate "uid={0},ou=people,dc=example,dc=com")
                     (.setContextFactory context-factory))
        security-manager (DefaultSecurityManager. ldap-realm)]
    (when-let [subject (try-login "ldap" security-manager "carol" "secret")]
      (println "ldap: carol logged in as" (.getPrincipal subject)))
    (try-login "ldap" security-manager "carol" "not-secret"))
  (finally (.shutDown directory true)))

(shutdown-agents)
