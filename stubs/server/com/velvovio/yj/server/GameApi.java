/* Part of the backend stand-in (see StubServer): guessing games (断卦射覆) and daily luck. */
package com.velvovio.yj.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A game: published unpaid ("0"), open once its publisher paid ("1"), started when every place is paid ("2"),
 * ended when its time is up or the publisher marked a winning guess ("3").
 */
class GameApi {
    static final long OPEN_SECONDS = 24 * 60 * 60;

    static void register(final StubServer s) {
        s.route("game/create.html", r -> {
            Map<String, Object> user = r.requireUser();
            int num = StubServer.toInt(r.p("num"), 0);
            double money = HomeApi.number(r.p("money"));
            if (num < 2) {
                throw new StubServer.Fail("请输入人数");
            }
            if (!(money > 0)) {
                throw new StubServer.Fail("请输入金额");
            }
            Map<String, Object> game = new LinkedHashMap<String, Object>();
            game.put("id", s.newId());
            game.put("uid", user.get("uid"));
            game.put("num", num);
            game.put("money", money);
            game.put("img", r.required("item_url", "请先选择图片"));
            game.put("status", "0");
            game.put("players", new ArrayList<Object>());
            game.put("addtime", PayApi.now());
            game.put("win_uid", "");
            s.list("games").add(game);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("gameid", game.get("id"));
            return data;
        });
        s.route("game/join.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> game = game(s, r.p("gameid"));
            if (!"1".equals(game.get("status"))) {
                throw new StubServer.Fail("游戏未开放报名");
            }
            if (players(game).contains(user.get("uid"))) {
                throw new StubServer.Fail("您已参与");
            }
            return null;
        });
        s.route("game/glist.html", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> game : s.list("games")) {
                String status = status(game);
                if ("1".equals(status) || "2".equals(status)
                        || ("0".equals(status) && user != null && user.get("uid").equals(game.get("uid")))) {
                    found.add(game);
                }
            }
            return rows(s, r, found, user);
        });
        s.route("game/myglist.html", r -> {
            Map<String, Object> user = r.requireUser();
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> game : s.list("games")) {
                if (user.get("uid").equals(game.get("uid")) || players(game).contains(user.get("uid"))) {
                    found.add(game);
                }
            }
            return rows(s, r, found, user);
        });
        s.route("game/gdetail.html", r -> {
            Map<String, Object> game = game(s, r.p("gameid"));
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("game", row(s, game, null));
            List<Object> people = new ArrayList<Object>();
            for (Object uid : players(game)) {
                people.add(StubServer.pick(s.users.get(uid), "uid", "nickname", "avatar"));
            }
            data.put("gamedetail", people);
            return data;
        });
        s.route("game/comments.html", r -> {
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> comment : s.list("game_comments")) {
                if (r.p("gameid").equals(comment.get("gameid"))) {
                    out.add(comment);
                }
            }
            return out;
        });
        s.route("game/addcomment.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> game = game(s, r.p("gameid"));
            if (!players(game).contains(user.get("uid"))) {
                throw new StubServer.Fail("参与后才能竞猜");
            }
            if (!"2".equals(status(game))) {
                throw new StubServer.Fail("游戏未开始");
            }
            Map<String, Object> comment = StubServer.pick(user, "uid", "nickname", "avatar");
            comment.put("id", s.newId());
            comment.put("gameid", game.get("id"));
            comment.put("content", r.required("content", "请输入内容"));
            comment.put("addtime", PayApi.now());
            comment.put("win", "0");
            s.list("game_comments").add(comment);
            return null;
        });
        s.route("game/setwin.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> game = game(s, r.p("gameid"));
            Map<String, Object> comment = StubServer.find(s.list("game_comments"), "id", r.p("id"));
            if (!user.get("uid").equals(game.get("uid")) || comment == null || !game.get("id").equals(comment.get("gameid"))) {
                throw new StubServer.Fail("只有发起人可以评判");
            }
            if (!"1".equals(r.p("win")) && !"2".equals(r.p("win"))) {
                throw new StubServer.Fail("评判结果不正确");
            }
            comment.put("win", r.p("win"));
            if ("1".equals(r.p("win"))) {
                game.put("win_uid", comment.get("uid"));
                game.put("status", "3");
            }
            return null;
        });
        s.route("game/top.html", r -> {
            Map<String, Integer> wins = new HashMap<String, Integer>();
            for (Map<String, Object> game : s.list("games")) {
                String winner = String.valueOf(game.get("win_uid"));
                if (!winner.isEmpty()) {
                    wins.merge(winner, 1, Integer::sum);
                }
            }
            List<Map.Entry<String, Integer>> ranked = new ArrayList<Map.Entry<String, Integer>>(wins.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> out = new ArrayList<Object>();
            for (Map.Entry<String, Integer> entry : ranked.subList(0, Math.min(3, ranked.size()))) {
                Map<String, Object> row = StubServer.pick(s.users.get(entry.getKey()), "nickname", "avatar");
                row.put("win_uid", entry.getKey());
                row.put("total", String.valueOf(entry.getValue()));
                out.add(row);
            }
            return out;
        });
        s.route("main/zodiaclist.html", r -> {
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> article : r.page(ForumApi.newestFirst(s.list("zodiac")))) {
                out.add(StubServer.pick(article, "a_id", "title", "views", "top_pic", "addtime"));
            }
            return out;
        });
        s.route("main/newestzodiacdetail.html", r -> luck(s, r, s.list("zodiac").get(s.list("zodiac").size() - 1)));
        s.route("main/Zodiacdetaillink.html", r -> luck(s, r, zodiac(s, r.p("a_id"))));
        s.route("main/zodiacpage.html", r -> {
            Map<String, Object> article = zodiac(s, r.p("a_id"));
            return new StubServer.Page("<html><body><h3>" + article.get("title") + "</h3><p>" + article.get("body") + "</p></body></html>");
        });
        s.route("user/Myfate.html", r -> {
            String uid = (String) r.requireUser().get("uid");
            List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> fate : s.list("fates")) {
                Map<String, Object> article = StubServer.find(s.list("zodiac"), "a_id", fate.get("a_id"));
                if (uid.equals(fate.get("uid")) && article != null && !mine.contains(article)) {
                    mine.add(article);
                }
            }
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> article : r.page(mine)) {
                out.add(StubServer.pick(article, "a_id", "title", "views", "top_pic", "addtime"));
            }
            return out;
        });
    }

    /** A luck article as its detail gives it (its page's address and what the page is), kept in the reader's luck list. */
    static Map<String, Object> luck(StubServer s, StubServer.Request r, Map<String, Object> article) {
        article.put("views", String.valueOf((int) HomeApi.number(article.get("views")) + 1));
        Map<String, Object> user = r.user();
        if (user != null) {
            Map<String, Object> fate = new LinkedHashMap<String, Object>();
            fate.put("uid", user.get("uid"));
            fate.put("a_id", article.get("a_id"));
            s.list("fates").add(fate);
        }
        Map<String, Object> data = StubServer.pick(article, "a_id", "title", "addtime", "views");
        data.put("link", "http://" + StubServer.API_HOST + "/main/zodiacpage.html?a_id=" + article.get("a_id"));
        return data;
    }

    static Map<String, Object> zodiac(StubServer s, String id) throws StubServer.Fail {
        Map<String, Object> article = StubServer.find(s.list("zodiac"), "a_id", id);
        if (article == null) {
            throw new StubServer.Fail("文章不存在");
        }
        return article;
    }

    static Map<String, Object> game(StubServer s, String id) throws StubServer.Fail {
        Map<String, Object> game = StubServer.find(s.list("games"), "id", id);
        if (game == null) {
            throw new StubServer.Fail("游戏不存在");
        }
        return game;
    }

    @SuppressWarnings("unchecked")
    static List<Object> players(Map<String, Object> game) {
        return (List<Object>) game.get("players");
    }

    /** The state, with an open or started game ended once its time is up. */
    static String status(Map<String, Object> game) {
        Object end = game.get("endtime");
        if (("1".equals(game.get("status")) || "2".equals(game.get("status")))
                && end != null && HomeApi.number(end) < System.currentTimeMillis() / 1000) {
            game.put("status", "3");
        }
        return (String) game.get("status");
    }

    /** The lists' rows: their reader takes the end as a time of day, the detail's as seconds. */
    static List<Object> rows(StubServer s, StubServer.Request r, List<Map<String, Object>> games, Map<String, Object> user) {
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> game : r.page(ForumApi.newestFirst(games))) {
            Map<String, Object> row = row(s, game, user);
            if (game.get("endtime") != null) {
                row.put("endtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(new java.util.Date(((Number) game.get("endtime")).longValue() * 1000)));
            }
            out.add(row);
        }
        return out;
    }

    /** A game as the lists show it; an unpaid game of the user's carries its order. */
    static Map<String, Object> row(StubServer s, Map<String, Object> game, Map<String, Object> user) {
        Map<String, Object> publisher = s.users.get(game.get("uid"));
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("gameid", game.get("id"));
        row.put("uid", game.get("uid"));
        row.put("nickname", publisher.get("nickname"));
        row.put("avatar", publisher.get("avatar"));
        row.put("addtime", game.get("addtime"));
        row.put("endtime", game.get("endtime") == null ? "" : String.valueOf(((Number) game.get("endtime")).longValue()));
        row.put("money", OrderApi.money(game.get("money")));
        row.put("total_money", OrderApi.money(HomeApi.number(game.get("money")) * ((Number) game.get("num")).intValue()));
        row.put("num", String.valueOf(((Number) game.get("num")).intValue()));
        row.put("rep_num", String.valueOf(players(game).size()));
        row.put("status", status(game));
        row.put("win_uid", game.get("win_uid"));
        row.put("order_id", "");
        if (user != null && "0".equals(game.get("status"))) {
            for (Map<String, Object> order : s.list("orders")) {
                if ("game".equals(order.get("type")) && game.get("id").equals(order.get("toid"))
                        && user.get("uid").equals(order.get("buyer_uid")) && OrderApi.UNPAID.equals(order.get("status"))) {
                    row.put("order_id", order.get("order_id"));
                }
            }
        }
        return row;
    }

    /** A place paid: the player joins; the publisher's payment opens the game, the last place starts it. */
    static void joined(Map<String, Object> game, Object uid) {
        players(game).add(uid);
        if ("0".equals(game.get("status"))) {
            game.put("status", "1");
            game.put("endtime", System.currentTimeMillis() / 1000 + OPEN_SECONDS);
        }
        if (players(game).size() >= ((Number) game.get("num")).intValue()) {
            game.put("status", "2");
        }
    }
}
