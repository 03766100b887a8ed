/*
 * Part of the backend stand-in (see Backend): files kept in memory. uploadImage (multipart parts "file[]"),
 * getVideoSign (the COS upload credentials), the COS stand-in's upload (cos/upload, no envelope), and GET
 * files/<name> serving them back, or else the seed data's file of that name (resources backend/files/).
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FileRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5fb87dcd328e8", this::uploadImage);
        Backend.on("v1/5fb5284a41752", this::videoSign);
        Backend.on("cos/upload", this::cosUpload);
        Backend.on("files/", this::serve);
    }

    /** uploadImage: List of UplodImageBean {id, url}, one per "file[]" part. */
    private Object uploadImage(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Req.Part p : req.files) {
            if (p.name.equals("file[]")) {
                Map<String, Object> f = Backend.db().insert("file", Store.row("data", p.data));
                store(f, "image/" + f.get("id") + "_" + p.filename.replaceAll("[^\\w.-]", "_"));
                out.add(Store.row("id", f.get("id"), "url", f.get("url")));
            }
        }
        if (out.isEmpty()) {
            throw Backend.fail("请选择图片");
        }
        return out;
    }

    /** getVideoSign: SignBean {upload_url: {secret_id, secretKey, region, bucket}}, short-lived keys for the signed-in user. */
    private Object videoSign(Req req) {
        Object uid = req.user().get("id");
        String id = "AKID" + Backend.random6() + uid;
        return Store.row("upload_url", Store.row("secret_id", id, "secretKey", Backend.sha256(id + System.nanoTime()),
                "region", "ap-local", "bucket", "video-" + uid));
    }

    /** cos/upload (text parts bucket, cosPath; file part file): {"accessUrl": url}. */
    private Object cosUpload(Req req) {
        String path = req.str("cosPath").replaceFirst("^/+", "");
        for (Req.Part p : req.files) {
            if (p.name.equals("file") && !path.isEmpty()) {
                Map<String, Object> old = Backend.db().one("file", "name", path);
                if (old != null) {
                    Backend.db().delete("file", old.get("id"));
                }
                Map<String, Object> f = Backend.db().insert("file", Store.row("data", p.data, "bucket", req.str("bucket")));
                return Backend.raw(Store.row("accessUrl", store(f, path)));
            }
        }
        return Backend.raw(Store.row("error", "no file or cosPath"));
    }

    private static String store(Map<String, Object> f, String name) {
        f.put("name", name);
        f.put("url", Backend.BASE + "files/" + name);
        return (String) f.get("url");
    }

    private Object serve(Req req) throws IOException {
        String name = req.path.substring("files/".length());
        Map<String, Object> f = Backend.db().one("file", "name", name);
        byte[] data = f != null ? (byte[]) f.get("data") : seedFile(name);
        String type = data == null ? null : URLConnection.guessContentTypeFromName(name);
        return Backend.bytes(data, type == null ? "application/octet-stream" : type);
    }

    /** A file that comes with the seed data (under files/ beside seed.json, e.g. the gifts' images), or null. */
    private static byte[] seedFile(String name) throws IOException {
        try (InputStream in = FileRoutes.class.getResourceAsStream("files/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** The URL of an uploaded image by its id, "" for none. */
    static String url(Object id) {
        Map<String, Object> f = Backend.db().get("file", id);
        return f == null ? "" : (String) f.get("url");
    }

    /** The URLs of the images whose ids the app joined with ",". */
    static List<String> urls(String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (!url(id.trim()).isEmpty()) {
                out.add(url(id.trim()));
            }
        }
        return out;
    }
}
