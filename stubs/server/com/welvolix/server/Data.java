// Stand-in for the property-management web service: its database, as in-memory tables seeded from
// the files in stubs/server/data (on the test classpath as com/welvolix/server/data/).
package com.welvolix.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

public class Data {

    /** A signed-in session: appKey (the session id) -> staff. */
    public static class Session {
        public final String id;
        public final String staffid;
        public long lastUsed;

        Session(String id, String staffid, long now) {
            this.id = id;
            this.staffid = staffid;
            this.lastUsed = now;
        }
    }

    /** A session unused for this long is expired (status 1). */
    public static final long SESSION_TTL_MILLIS = 12L * 60 * 60 * 1000;

    public final List<Staff> staff = new ArrayList<Staff>();
    public final Map<String, Session> sessions = new HashMap<String, Session>();
    private final Map<String, Object> tables = new HashMap<String, Object>();

    /** Fresh tables from the seed files. */
    public static Data load() {
        Data d = new Data();
        List<Staff> seeded = Json.gson().fromJson(seed("staff.json"), new TypeToken<List<Staff>>() {
        }.getType());
        d.staff.addAll(seeded);
        return d;
    }

    // ---------------------------------------------------------------- staff

    public synchronized Staff staffByLogin(String loginName) {
        for (Staff s : staff) {
            if (s.wuyeusername != null && s.wuyeusername.equals(loginName)) {
                return s;
            }
        }
        return null;
    }

    public synchronized Staff staffById(String staffid) {
        for (Staff s : staff) {
            if (s.staffid != null && s.staffid.equals(staffid)) {
                return s;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- sessions

    /** Opens a session for the staff and returns its id (the appKey the app keeps as "my_sid"). */
    public synchronized String openSession(Staff s) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, new Session(id, s.staffid, System.currentTimeMillis()));
        return id;
    }

    /** The staff of a valid session, or null for an unknown or expired one (which is dropped). */
    public synchronized Staff sessionStaff(String sessionId) {
        if (sessionId == null) {
            return null;
        }
        Session se = sessions.get(sessionId);
        if (se == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        if (now - se.lastUsed > SESSION_TTL_MILLIS) {
            sessions.remove(sessionId);
            return null;
        }
        se.lastUsed = now;
        Staff s = staffById(se.staffid);
        if (s == null || !s.active()) {
            sessions.remove(sessionId);
            return null;
        }
        return s;
    }

    public synchronized void closeSession(String sessionId) {
        if (sessionId != null) {
            sessions.remove(sessionId);
        }
    }

    /** Ends every session of the staff, as the service does when a session times out. */
    public synchronized void expireSessions(String loginName) {
        Staff s = staffByLogin(loginName);
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            if (s != null && s.staffid.equals(it.next().staffid)) {
                it.remove();
            }
        }
    }

    // ---------------------------------------------------------------- other areas

    /** An area's own table, made on first use: data.table("mails", ArrayList::new). */
    @SuppressWarnings("unchecked")
    public synchronized <T> T table(String name, Supplier<T> make) {
        Object t = tables.get(name);
        if (t == null) {
            t = make.get();
            tables.put(name, t);
        }
        return (T) t;
    }

    /** A seed file of stubs/server/data, parsed. */
    public static JsonElement seed(String fileName) {
        try (InputStream in = open(fileName)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + fileName, e);
        }
    }

    /** A seed file of stubs/server/data read as the given type (e.g. new TypeToken<List<Mail>>(){}.getType()). */
    public static <T> T seed(String fileName, Type type) {
        return Json.gson().fromJson(seed(fileName), type);
    }

    /** A file of stubs/server/data as it is (e.g. a picture). */
    public static byte[] file(String fileName) {
        try (InputStream in = open(fileName)) {
            return Request.readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException("data file " + fileName, e);
        }
    }

    private static InputStream open(String fileName) throws IOException {
        InputStream in = Data.class.getClassLoader().getResourceAsStream("com/welvolix/server/data/" + fileName);
        if (in != null) {
            return in;
        }
        // Not on the classpath (e.g. run without process-test-resources): read it from the project.
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/server/data/" + fileName);
            if (f.isFile()) {
                return new FileInputStream(f);
            }
            dir = dir.getParentFile();
        }
        throw new IOException("no seed file " + fileName);
    }
}
