/*
 * Part of the backend stand-in (see Backend): the signed-in user's course orders (table course_order {user_id,
 * course_id, price, status 0 unpaid / 1 paid, create_time}, made by signing up for a course) in three lists:
 * 未完成 (unpaid), 进行中 (paid, the course not over) and 已完成 (paid, every lesson of the course over).
 */
package backend;

import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class OrderRoutes implements Backend.Routes {
    @Override
    public void register() {
        Backend.on("v1/5f9bc7bc75e43", this::orderList);
    }

    /** getOrderList(status "1" 未完成 / "2" 进行中 / "3" 已完成, page, limit, title): OrderListBean, newest order first. */
    private Object orderList(Req req) {
        Map<String, Object> me = req.user();
        String status = req.str("status");
        String title = req.str("title").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : Backend.db().find("course_order", "user_id", me.get("id"))) {
            Map<String, Object> c = Backend.db().get("course", o.get("course_id"));
            if (c == null || !String.valueOf(c.get("title")).contains(title)) {
                continue;
            }
            List<Map<String, Object>> secs = Backend.db().find("section", "course_id", c.get("id"));
            int over = 0;
            int started = 0;
            int minutes = 0;
            for (Map<String, Object> s : secs) {
                over += Store.same(s.get("status"), 1) ? 1 : 0;
                started += Store.same(s.get("status"), 0) ? 0 : 1;
                minutes += minutes(s.get("start_time"), s.get("end_time"));
            }
            int courseStatus = !secs.isEmpty() && over == secs.size() ? 2 : started > 0 ? 1 : 0;
            int tab = !Store.same(o.get("status"), 1) ? 1 : courseStatus == 2 ? 3 : 2;
            if (!status.isEmpty() && !status.equals(String.valueOf(tab))) {
                continue;
            }
            Map<String, Object> t = Backend.db().get("user", c.get("user_id"));
            Map<String, Object> cate = Backend.db().get("category", c.get("cate_id"));
            int paid = Backend.db().where("course_order", x -> Store.same(x.get("course_id"), c.get("id")) && Store.same(x.get("status"), 1)).size();
            rows.add(Store.row("course", Store.row("cate_name", cate == null ? "" : cate.get("name"), "title", c.get("title"),
                    "type", c.get("type"), "total_section", secs.size(), "total_time", minutes, "sign_time", str(c.get("sign_time")),
                    "head_img", t == null ? "" : FileRoutes.url(t.get("head_img")), "is_me", Store.same(c.get("user_id"), me.get("id")) ? 1 : 0,
                    "is_follow", FollowRoutes.isFollow(me, c.get("user_id")), "user_nickname", t == null ? "" : str(t.get("user_nickname")),
                    "label", t == null ? "" : str(t.get("label")), "status", courseStatus, "price", str(c.get("price")),
                    "residue_num", Math.max(0, num(c.get("sign_up")) - paid), "id", c.get("id"), "teacher_id", c.get("user_id"))));
        }
        Collections.reverse(rows);
        return Store.page(rows, req);
    }

    /** Minutes between two times of day ("19:00", "20:30"), 0 when either is missing. */
    private static int minutes(Object from, Object to) {
        try {
            return Math.max(0, (LocalTime.parse(str(to)).toSecondOfDay() - LocalTime.parse(str(from)).toSecondOfDay()) / 60);
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    private static int num(Object v) {
        try {
            return Integer.parseInt(str(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }
}
