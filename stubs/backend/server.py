#!/usr/bin/env python3
"""Stand-in for the app's own servers (the hosts named in BaseContent.java, the URLs written
inline in activities and fragments, the Retrofit BASE_URL of component/common/http and
component_login's LoginApi, the chat websocket of utils/websocketUtils, and the Glide image
URLs). Those servers can't be had; this one answers in their place, on this machine only.

Start:   python3 stubs/backend/server.py [--port 8099] [--seed stubs/backend/seed.json]
It listens on 127.0.0.1 only and acts as an HTTP proxy that never forwards anything: every
request, whatever its host (backend.example, mall.example, 192.168.1.237:8082,
203.0.113.10:8080, ...), is answered here. Point the app's JVM at it with
    -Dhttp.proxyHost=127.0.0.1  -Dhttp.proxyPort=8099
    -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=8099
    -Djavax.net.ssl.trustStore=<path printed at start> -Djavax.net.ssl.trustStorePassword=changeit
https hosts arrive as CONNECT host:443; TLS is ended here with a certificate made for that host
by a local CA (openssl CLI), whose Java truststore (keytool) is written to stubs/backend/.run/.
Direct (origin-form) requests work too:  curl 'http://127.0.0.1:8099/index.php?controller=...'.
Try it:  curl -x http://127.0.0.1:8099 'http://backend.example/index.php?controller=theapi&action=is_login&mobile=13800000001'

Data: an in-memory store seeded from seed.json (users with phone + password, and records per
collection); edit that file to give the app data. Nothing is written back.
Verification codes are made at random, printed on stdout, and readable at /_stub/codes?mobile=N.
How an action's latest request came (over TLS or not, the names in its URL query) is readable
at /_stub/seen?action=A; a websocket's action is its path's first part (userChat, websocket).
Payment and billing endpoints answer unpaid; moves of the app's own balance (balance payment,
transfer, withdraw request, gifts in coins) are kept in the store, the first three in the account log.

Routes come from the callers: the action is `controller=X&action=Y`, `api.php?m=a.b`,
`index.php?/Ctl/act.do`, `index.php?s=/ctl/act` or the path `/ctl/act[/key/value...]`.
Auth actions (codes, register, log in, passwords, user info) have their own handlers; the rest
are grouped by the verb in the action's name: upload, delete, add/update, detail, count and
paged list, on a collection named by the noun left in the action (ALIASES joins other names).
Envelope: each caller reads its own success key, and the same action is read with different keys
by different screens, so every answer carries all of them:
    return_code "success" ("1" for conpeopleapi / douyin_video callers), error_code 0,
    ecode 200, errno 0, ret 200, code 200 ("success" on the .do paths),
    msg / message / return_message (text) and data.
A failure carries return_code "fail", error_code 1, ecode 500, errno 1, ret 500, code 500 and the
reason in msg / message / return_message / data.
"""
import argparse
import base64
import datetime
import hashlib
import json
import os
import random
import re
import shutil
import socketserver
import ssl
import struct
import subprocess
import threading
import time
import zlib
from http.server import BaseHTTPRequestHandler
from urllib.parse import urlsplit, parse_qsl, unquote, unquote_plus

HERE = os.path.dirname(os.path.abspath(__file__))

# ---------------------------------------------------------------- store

class Store:
    def __init__(self, seed):
        self.lock = threading.RLock()
        self.users = [dict(u) for u in seed.get("users", [])]
        self.collections = {k: [dict(r) for r in v] for k, v in seed.get("collections", {}).items()}
        self.codes = {}      # mobile -> code
        self.tokens = {}     # token -> user_id
        self.last_user = None
        self.next_id = 1000
        self.loaded = time.time()
        for u in self.users:
            u["user_id"] = str(u.get("user_id") or self.new_id())
            u.setdefault("id", u["user_id"])

    def new_id(self):
        with self.lock:
            self.next_id += 1
            return str(self.next_id)

    def user_by_mobile(self, mobile):
        for u in self.users:
            if mobile and u.get("mobile") == mobile:
                return u
        return None

    def user_by_id(self, uid):
        for u in self.users:
            if uid and u["user_id"] == str(uid):
                return u
        return None

    def login(self, user):
        token = hashlib.sha1(("%s-%s" % (user["user_id"], random.random())).encode()).hexdigest()
        self.tokens[token] = user["user_id"]
        self.last_user = user["user_id"]
        user["token"] = token
        return token

    def coll(self, name):
        return self.collections.setdefault(name, [])


STORE = None

# ---------------------------------------------------------------- request helpers

PHONE_KEYS = ("mobile", "phone", "registerPhone", "login_info", "username", "tel", "user_mobile")
CODE_KEYS = ("mobile_code", "verify_code", "code", "verifyCode", "sms_code")
UID_KEYS = ("user_id", "userid", "userId", "uid", "sysUserId", "keyid", "memberId", "member_id")
PAGE_KEYS = ("page", "pageNumber", "pageNo", "pageIndex", "p", "pageNum")
SIZE_KEYS = ("pagesize", "pageSize", "rows", "limit", "size", "page_size")
CONTROL_KEYS = set(PAGE_KEYS + SIZE_KEYS + ("token", "access_token", "controller", "action", "v", "m", "s"))


def first(params, keys):
    for k in keys:
        v = params.get(k)
        if v not in (None, ""):
            return v
    return None


def current_user(params, headers):
    with STORE.lock:
        for k in UID_KEYS:
            u = STORE.user_by_id(params.get(k))
            if u:
                return u
        tok = params.get("token") or params.get("access_token")
        auth = headers.get("Authorization", "")
        if not tok and auth:
            tok = auth.split()[-1]
        cookie = headers.get("Cookie", "")
        m = re.search(r"PHPSESSID=([0-9a-f]+)", cookie)
        for t in (tok, m.group(1) if m else None):
            if t and t in STORE.tokens:
                return STORE.user_by_id(STORE.tokens[t])
        return STORE.user_by_id(STORE.last_user)


def public_user(u):
    d = {k: v for k, v in u.items() if k not in ("password", "pay_password")}
    d["password"] = 1 if u.get("password") else 2      # UserEntity: 1 has a password, 2 none
    return d

# ---------------------------------------------------------------- envelope

ONE_GROUPS = ("conpeopleapi", "douyin_video")


def envelope(ctl, ok, data, msg, extra=None):
    dotdo = ctl.startswith("/")
    body = {
        "return_code": ("1" if ctl in ONE_GROUPS else "success") if ok else "fail",
        "error_code": 0 if ok else 1,
        "ecode": 200 if ok else 500,
        "errno": 0 if ok else 1,
        "ret": 200 if ok else 500,
        "code": ("success" if dotdo else 200) if ok else 500,
        "msg": msg, "message": msg, "return_message": msg,
        "data": data if ok else (data if data is not None else msg),
    }
    if extra:
        body.update(extra)
    return body

# ---------------------------------------------------------------- action key

SEEN = {}    # action -> how its latest request came (read at /_stub/seen)


def action_of(path, query):
    """(ctl, act, params from the path).  ctl of a .do / path route starts with '/'."""
    full = path + "?" + query
    extra = {}
    m1, m2 = re.search(r"controller=(\w+)", full), re.search(r"action=(\w+)", full)
    if m1 and m2:
        return m1.group(1), m2.group(1), extra
    m = re.search(r"(?:^|[?&])m=([\w.]+)", query)
    if m:
        return "m", m.group(1), extra
    m = re.search(r"(?:^|[?&])s=(/[^&]*)", query)
    p = unquote(m.group(1)) if m else path
    if not m and query.startswith("/"):
        p = query.split("?")[0].split("&")[0]
    segs = [s for s in p.split("/") if s and s != "index.php"]
    for i, s in enumerate(segs):
        if re.search(r"\.(do|php|action|json)$", s):
            return "/" + (segs[i - 1] if i else ""), re.sub(r"\.\w+$", "", s), extra
    if not segs:
        return "", "", extra
    if len(segs) == 1:
        return "/", segs[0], extra
    for i in range(len(segs) - 1, 0, -1):       # Retrofit paths: api-m/multiuser-anon/appFindByPhone/
        if segs[i] in SPECIAL:
            return segs[i - 1], segs[i], extra
    rest = segs[2:]
    for i in range(0, len(rest) - 1, 2):
        extra[rest[i]] = rest[i + 1]
    return segs[0], segs[1], extra


# Names of one collection under different action nouns.
ALIASES = {
    "cart": "cart", "cartlist": "cart", "exceptcartgoodsajax": "cart", "changeorder": "cart",
    "shopgoods": "goods", "goodsstatus": "goods", "ormodifygoods": "goods", "newgoods": "goods",
    "likegoods": "goods", "commendhot": "goods", "goodsdetail": "goods", "goodsinfo": "goods",
    "qianggoods": "goods", "assemblegoods": "goods", "costpoint": "goods", "vipgoods": "goods",
    "favourite": "favourite", "favouritelist": "favourite", "refusefavourite": "favourite",
    "bannerlist": "ad", "banner": "ad", "bannerinfo": "ad", "selectnewsipc": "ad",
    "myorder": "order", "orderstatus": "order", "orderdeliverydoc": "order",
    "refunds": "refunds", "refundment": "refunds", "refundmentshow": "refunds",
    "shopcategory": "category", "linkage": "area", "areachild": "area", "categorylist": "category", "category": "category",
    "shoppricetemplate": "pricetemplate", "articlecontent": "article",
    "dynamicshow": "dynamic", "dynamic": "dynamic", "dynamicdetails": "dynamic",
    "commentreply": "comment", "newscomment": "comment", "comment": "comment",
    "rmation": "message", "usermessage": "message", "systemsdetail": "message", "rmationstatus": "message",
    "favorite": "follow", "follow": "follow", "favoritelist": "follow", "livefollow": "follow",
    "userrecommendationoptimized": "users", "userrecommendationyl2": "users", "searchuser": "users",
    "queryuserpersonalbyarray2": "users", "queryuserpersonalbytype2": "users",
    "livedetailsbyliveuser": "users", "userdetails": "users", "recommendfollow": "users",
    "perstorerules": "perstorerules", "device": "device", "staffurgency": "staffurgency",
    "feedeclared": "feedeclared", "feedeclaredinfo": "feedeclared",
    "withdraw": "withdraw", "applywithdraw": "withdraw", "address": "address", "cart3": "order",
    "zwhbankcardbind": "bankcard",
    "kf": "kefu",
    "live2": "live", "livez": "live", "releaseimpressive": "impressive",
    "openshoporder": "open",       # createOpenShopOrder: PayActivity reads the order's id as open_id
}

VERB_TOKENS = {"add", "del", "delete", "remove", "get", "list", "query", "select", "sel", "show",
               "insert", "update", "edit", "modify", "save", "set", "by", "info", "detail", "details",
               "all", "page", "my", "create", "join", "clear", "cancel", "refuse", "act", "do",
               "ids", "id", "rule", "rules", "of", "and", "or", "to", "is", "ajax", "a", "the"}
VERB_AFFIX = re.compile(r"^(add|del|get|query|select|sel|show|insert|update|edit|modify|save|set|by)"
                        r"|(add|del|show|sel|list|status|update|detail|details)$")


def collection_of(act):
    toks = re.findall(r"[A-Z]?[a-z0-9]+|[A-Z]+(?![a-z])", act.replace("-", "_"))
    toks = [t.lower() for t in toks]
    joined = "".join(toks)
    if joined in ALIASES:
        return ALIASES[joined]
    keep = [t for t in toks if t not in VERB_TOKENS]
    name = "".join(keep) or joined
    if name in ALIASES:
        return ALIASES[name]
    for _ in range(2):
        stripped = VERB_AFFIX.sub("", name)
        if stripped and stripped != name:
            name = stripped
    return ALIASES.get(name, name)

# ---------------------------------------------------------------- handlers

def code_check(mobile, code):
    return bool(code) and STORE.codes.get(mobile) == code


def h_send_code(ctx):
    mobile = first(ctx.params, PHONE_KEYS)
    if not mobile:
        return False, None, "请输入手机号"
    code = "%04d" % random.randint(0, 9999)      # the code screens take 4 digits (InputCodeFragment)
    STORE.codes[mobile] = code
    print("verification code for %s: %s" % (mobile, code), flush=True)
    sid = hashlib.sha1(mobile.encode()).hexdigest()
    ctx.set_cookie = "PHPSESSID=%s; path=/" % sid
    return True, {"key": sid, "mobile": mobile}, "验证码已发送"


def h_check_code(ctx):
    mobile = first(ctx.params, PHONE_KEYS + ("key",))
    if ctx.params.get("key") and not first(ctx.params, PHONE_KEYS):
        mobile = next((m for m in STORE.codes if hashlib.sha1(m.encode()).hexdigest() == ctx.params["key"]), None)
    if code_check(mobile, first(ctx.params, CODE_KEYS)):
        return True, "验证码正确", "验证码正确"
    return False, "验证码错误", "验证码错误"


def h_register(ctx):
    p = ctx.params
    mobile = first(p, PHONE_KEYS)
    password = first(p, ("password", "pwd", "loginPwd"))
    code = first(p, CODE_KEYS)
    if not mobile or not password:
        return False, None, "请输入手机号和密码"
    if STORE.user_by_mobile(mobile):
        return False, None, "该手机号已注册"
    if code is not None and not code_check(mobile, code):
        return False, None, "验证码错误"
    u = {k: v for k, v in p.items() if k not in CONTROL_KEYS and k not in CODE_KEYS and k != "repassword"}
    uid = STORE.new_id()
    u.update({"user_id": uid, "id": uid, "mobile": mobile, "password": password, "isshop": "0",
              "true_name": p.get("true_name") or mobile, "sex": p.get("sex", "1"),
              "head_ico": p.get("head_ico") or "http://backend.example/uploads/head_%s.png" % uid,
              "balance": "0.00"})
    STORE.users.append(u)
    token = STORE.login(u)
    return True, dict(public_user(u), token=token), "注册成功"


def h_login(ctx):
    p = ctx.params
    mobile = first(p, PHONE_KEYS)
    secret = first(p, ("password", "pwd") + CODE_KEYS)
    u = STORE.user_by_mobile(mobile)
    if not u:
        return False, None, "该手机号未注册"
    if secret != u.get("password") and not code_check(mobile, secret):
        return False, None, "密码或验证码错误"
    token = STORE.login(u)
    ctx.set_cookie = "PHPSESSID=%s; path=/" % token
    if ctx.act == "multiLogin":
        return True, token, "登录成功"
    if ctx.act == "multi-login-sms":
        return True, {"access_token": token, "token_type": "bearer", "refresh_token": token,
                      "expires_in": 86400, "scope": "app"}, "登录成功"
    return True, dict(public_user(u), token=token), "登录成功"


def h_user_token(ctx):        # user_log2: a live token for a user id
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, None, "用户不存在"
    token = STORE.login(u)
    ctx.set_cookie = "PHPSESSID=%s; path=/" % token
    return True, {"token": token, "user_id": u["user_id"], "isshop": u.get("isshop", "0")}, "ok"


def h_is_registered(ctx):
    u = STORE.user_by_mobile(first(ctx.params, PHONE_KEYS))
    if ctx.act == "appFindByPhone":
        return True, {"user": 1 if u else -1, "password": 1 if u and u.get("password") else 2,
                      "access_token": u.get("token") if u else None}, "ok"
    return True, {"is_sfzc": 1 if u else 0}, "已注册" if u else "未注册"


def h_password(ctx):
    p = ctx.params
    new = first(p, ("newLoginPwd", "new_password", "newpassword", "password", "pwd", "new_pwd"))
    mobile = first(p, PHONE_KEYS)
    u = STORE.user_by_mobile(mobile) if mobile else current_user(p, ctx.headers)
    if not u or not new:
        return False, None, "用户不存在"
    old = first(p, ("oldLoginPwd", "old_password", "oldpassword", "old_pwd"))
    code = first(p, CODE_KEYS)
    if old is not None and old != u.get("password"):
        return False, None, "原密码错误"
    if code is not None and not code_check(u.get("mobile"), code):
        return False, None, "验证码错误"
    u["password"] = new
    return True, "修改成功", "修改成功"


def h_logout(ctx):
    STORE.last_user = None
    return True, "退出成功", "退出成功"


def h_userinfo(ctx):
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, None, "请先登录"
    if ctx.act == "current":
        return True, {"access_token": u.get("token", ""), "token_type": "bearer",
                      "refresh_token": u.get("token", ""), "expires_in": 86400, "scope": "app"}, "ok"
    return True, public_user(u), "ok"


def h_edit_user(ctx):
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, None, "请先登录"
    for k, v in ctx.params.items():
        if k not in CONTROL_KEYS and k not in UID_KEYS and k not in ("password", "pay_password"):
            u[k] = v
    return True, public_user(u), "修改成功"


def h_ymextend(ctx):       # ymextendup keeps each screen's str (field: value) under its id, 1 the mate conditions (择偶条件)
    u = current_user(ctx.params, ctx.headers)       # and 2 the profile (完善资料), as the user cards read them: zozl and xxzl
    if not u:
        return False, None, "请先登录"
    u["zozl" if ctx.params.get("id") == "1" else "xxzl"] = json.loads(ctx.params.get("str") or "{}")
    return True, public_user(u), "修改成功"


def h_bank_cards(ctx):      # querybankcard (BankListActivity) and getAllBankCard (AddBankActivity2) list the cards both
    ok, data, msg = h_generic(ctx)      # forms add (addbankcard, zwhBankCardBind), each in the fields its list reads
    return ok, [dict(r, bankcardnumber=r.get("bankcardnumber") or r.get("bankCardNo", ""), name=r.get("name", r.get("user_name", "")),
                     openingbank=r.get("openingbank", ""), bankCardNo=r.get("bankCardNo") or r.get("bankcardnumber", ""))
                for r in data], msg


def h_balance(ctx):          # wallet: the user's balance; nothing is ever paid in
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, None, "请先登录"
    b = u.get("balance", "0.00")
    return True, {"balance": b, "money": b, "amount": b, "amountbonus": "0.00", "point": u.get("point", "0")}, "ok"


def h_oauth(ctx):
    if ctx.act == "getOauthStatus":
        return True, {"auth_status": 0}, "未绑定"
    return False, None, "未绑定第三方账号"


def h_bind_user(ctx):       # bind_exists_user: binds the third-party login (oauth) to the user of the phone, with the code sent to it, and logs in
    p = ctx.params
    u = STORE.user_by_mobile(p.get("mobile"))
    if not u:
        return False, "该手机号未注册", "该手机号未注册"
    if not code_check(u["mobile"], first(p, CODE_KEYS)):
        return False, "验证码错误", "验证码错误"
    u["oauth"] = p.get("oauth", "")
    token = STORE.login(u)
    ctx.set_cookie = "PHPSESSID=%s; path=/" % token
    return True, dict(public_user(u), token=token), "登录成功"


def h_shop_status(ctx):
    u = current_user(ctx.params, ctx.headers) or {}
    shop = u.get("isshop") == "1"
    return True, {"exist_status": 1 if shop else 0, "seller_id": u.get("seller_id", ""),
                  "is_expires": "no", "is_testshop": 0}, "ok"      # callers test is_expires == "no"


def h_version(ctx):
    ctx.extra = {"is_update": 0, "vision": "0"}
    return True, {"is_update": 0, "vision": "0", "url": ""}, "已是最新版本"


def h_app_version(ctx):     # android/android_code.php: the newest app version as a bare object (versionCode, versionName, url, content)
    ctx.raw = dict((STORE.coll("version") or [{}])[0])
    return True, ctx.raw, "ok"


def h_pay_password(ctx):
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, None, "请先登录"
    pwd = first(ctx.params, ("tpw", "payPassword", "pay_password", "password", "pwd"))
    if ctx.act == "gopay":
        return (True, {"is_set": 1}, "已设置支付密码") if u.get("pay_password") else \
            (False, {"is_set": 0}, "未设置支付密码")
    if re.search(r"edit|set|update", ctx.act, re.I):
        code = first(ctx.params, CODE_KEYS)
        if code is not None and not code_check(u.get("mobile"), code):
            return False, None, "验证码错误"
        if not pwd:
            return False, None, "请输入支付密码"
        u["pay_password"] = pwd
        return True, "设置成功", "设置成功"
    if u.get("pay_password") and pwd == u.get("pay_password"):
        return True, "密码正确", "密码正确"
    return False, None, "支付密码错误"


def h_unpaid(ctx):          # the balances stay as they were (TXActivity shows them from this answer)
    u = current_user(ctx.params, ctx.headers) or {}
    if ctx.act in ("groupUpGrade", "renewVIP"):        # the membership screen shows data as the message
        return False, None, "未支付：此环境不收款 (unpaid)"
    return False, {"pay_status": 0, "status": "unpaid", "balance": u.get("balance", "0.00"),
                   "amountbonus": u.get("amountbonus", "0.00")}, "未支付：此环境不收款 (unpaid)"


def h_pay_new(ctx):         # pay_new: payment_id 1 (PayActivity's 余额支付) pays the user's order from the balance: return_code "1",
    p, u = ctx.params, current_user(ctx.params, ctx.headers)     # or "2" where the balance is short; other ways answer unpaid
    o = next((r for r in STORE.coll("order") if u and r.get("user_id") == u["user_id"]
              and str(p.get("order_id")) in (str(r.get("id")), str(r.get("order_id")))), None)
    amount = (o or {}).get("order_amount") or (o or {}).get("real_amount")
    if p.get("payment_id") != "1" or p.get("recharge") or not amount:
        return h_unpaid(ctx)
    if o.get("pay_status") == "1":
        return False, "订单已支付", "订单已支付"
    if balance_of(u) < float(amount):
        ctx.extra = {"return_code": "2"}
        return False, "余额不足", "余额不足"
    add_balance(u, -float(amount))
    account_log(u, 3, "-%.2f" % float(amount), o.get("order_no") or o["id"])     # 3: 余额支付
    o.update(status="2", pay_status="1", pay_time=now())
    ctx.extra = {"return_code": "1"}
    return True, o, "支付成功"


def h_transfer(ctx):        # balanceTransferAccounts: no money names the receiver (a lookup, as the friend search
    p = ctx.params               # and the transfer form send it), with money it would move money: unpaid
    if p.get("money"):
        return h_unpaid(ctx)
    u = next((u for u in STORE.users if p.get("receiver_id") in (u.get("mobile"), u["user_id"])), None)
    if not u:
        return False, None, "用户不存在"
    ctx.extra = {"mess": {"headPic": u.get("head_ico", "")}}      # the friend search reads the avatar from "mess"
    return True, {"custName": u.get("true_name", ""), "mobilePhone": u.get("mobile", ""), "sysUserId": u["user_id"]}, "ok"


def h_update_device(ctx):   # updateDevice: the user's device named by deviceId takes the new note
    u = current_user(ctx.params, ctx.headers)
    hit = [r for r in STORE.coll("device") if visible(r, u) and str(r.get("deviceId")) == ctx.params.get("deviceId")]
    if not hit:
        return False, None, "设备不存在"
    for r in hit:
        r.update(note=ctx.params.get("note", ""), update_time=now())
    return True, hit[0], "修改成功"


def h_cancel_withdraw(ctx):  # cancelWithdraw: the user's withdraw stays listed, marked cancelled (is_del 1: 已取消)
    u = current_user(ctx.params, ctx.headers)
    r = next((r for r in STORE.coll("withdraw") if visible(r, u) and str(r.get("id")) == ctx.params.get("id")), None)
    if not r:
        return False, None, "记录不存在"
    r["is_del"] = "1"
    return True, r, "取消成功"


def h_upload(ctx):
    n = STORE.new_id()
    name = (ctx.files[0] if ctx.files else "upload") .rsplit(".", 1)[0]
    url = "http://backend.example/uploads/%s_%s.png" % (re.sub(r"\W", "", name) or "file", n)
    d = {"img": url, "imgurl": url, "fileSrc": url, "url": url, "path": url, "src": url}
    ctx.extra = {"imgurl": url, "img": url}
    return True, d, "上传成功"


def visible(rec, u):
    owner = str(rec.get("user_id", ""))
    return owner == "" or (u is not None and owner == u["user_id"])


def id_matches(ctx, recs):
    """Records named by the request's id parameters (id, then any *_id / *Id / ids; gid names goods)."""
    p = ctx.params
    keys = ["id", "ids", "gid"] + [k for k in p if re.search(r"(_id|Id|_ids|Ids)$", k) and k not in UID_KEYS]
    for k in keys:
        v = p.get(k)
        if not v:
            continue
        wanted = set(str(v).replace("[", "").replace("]", "").replace('"', "").split(","))
        hit = [r for r in recs if str(r.get("id")) in wanted]
        if hit:
            return hit
    return None


def has_id_param(p):
    return any(p.get(k) for k in p if k in ("id", "ids", "gid") or re.search(r"(_id|Id|_ids|Ids)$", k)
               and k not in UID_KEYS)


def user_card(u):      # a user as the recommendation cards read it (SwipeCardBean.DataBean)
    d = public_user(u)
    dyn = [r for r in STORE.coll("dynamic") if str(r.get("user_id")) == u["user_id"]]
    gd = [{"title": r.get("title", ""), "answer": r.get("content", "")} for r in STORE.coll("viewpoint")
          if str(r.get("user_id")) == u["user_id"] and str(r.get("status", "1")) == "1"]
    yx = [r for r in STORE.coll("impressive") if str(r.get("user_id")) == u["user_id"]]
    d.update({"gd_count": len(gd), "gd": gd[0] if gd else {}, "shyx": yx[0].get("content", "") if yx else ""})
    d["vip"] = [{"time": {"date": u.get("vip_time", "")}}] if str(u.get("vip")) == "1" else []
    for k, v in (("user_name", u.get("true_name", "")), ("user_info", u.get("signature", "")),
                 ("yhms", u.get("signature", "")), ("zx_status", ""), ("dyztp", u.get("head_ico", "")),
                 ("tpzs", 0), ("xc", []), ("dynamic_conunt", len(dyn)), ("dynamic", {}), ("dynamiccover", {}),
                 ("gd_count", 0), ("gd", {}), ("wdzl_id", u["user_id"]), ("smrz", 0), ("rlrz", 0), ("whrz", 0),
                 ("xxzl", {}), ("zozl", {}), ("shyx", ""), ("qxah", []), ("xz", []), ("lw", []), ("l_status", False),
                 ("signature", "")):          # the card shows the signature when yhms is empty
        d.setdefault(k, v)
    return d


def h_user_cards(ctx):  # user_recommendation_*: cards; _yl2 is one user's homepage, named by user_id
    if ctx.act == "user_recommendation_yl2":
        u = STORE.user_by_id(ctx.params.get("user_id"))
        return (True, [user_card(u)], "ok") if u else (False, None, "用户不存在")
    me = current_user(ctx.params, ctx.headers)
    return True, paged(ctx, [user_card(u) for u in STORE.users if not me or u["user_id"] != me["user_id"]]), "ok"


def h_ym_value(ctx):     # charm value: addym_value logs a change for a user; queryym_value_Top ranks users by total
    p = ctx.params
    if ctx.act == "addym_value":
        STORE.coll("ymvalue").append({"user_id": p.get("user_id", ""), "change": p.get("change", "0"),
                                      "source_user_id": p.get("source_user_id", ""), "add_time": now()})
        return True, "ok", "ok"
    since = time.strftime("%Y-%m-%d", time.localtime(time.time() - (6 * 86400 if p.get("type") == "week" else 0)))
    totals = {}
    for r in STORE.coll("ymvalue"):
        if p.get("type") not in ("today", "week") or r["add_time"][:10] >= since:
            totals[r["user_id"]] = totals.get(r["user_id"], 0) + float(r["change"] or 0)
    rows = [{"user_id": u["user_id"], "true_name": u.get("true_name", ""), "head_ico": u.get("head_ico", ""),
             "count": "%g" % totals[u["user_id"]]} for u in STORE.users if u["user_id"] in totals]
    return True, paged(ctx, sorted(rows, key=lambda r: -totals[r["user_id"]])), "ok"


def h_users(ctx):
    me = current_user(ctx.params, ctx.headers)
    shape = user_card if ctx.act.startswith("user_recommendation") else public_user
    others = [shape(u) for u in STORE.users if not me or u["user_id"] != me["user_id"]]
    word = first(ctx.params, ("search_word", "keyword", "keywords"))
    if word:                  # a search: users whose phone, id or name holds the word
        others = [u for u in others if any(word in str(u.get(k, "")) for k in ("mobile", "user_id", "true_name"))]
    if ctx.act == "queryuser_personalByArray2":      # a search by conditions: [{field_name, content}, ...]
        try:
            conds = [c for c in json.loads(ctx.params.get("search") or "[]") if c.get("content")]
        except (ValueError, AttributeError):
            conds = []
        others = [u for u in others if all(factor_matches(u.get(c.get("field_name")), c["content"]) for c in conds)]
    want = first(ctx.params, ("c_user_id", "target_user_id", "targetUserId", "otherUserId", "to_user_id", "liveuser_id", "id"))
    if want and ctx.kind == "detail":
        u = STORE.user_by_id(want)
        return (True, public_user(u), "ok") if u else (False, None, "用户不存在")
    if ctx.kind == "detail":
        return True, (others[0] if others else {}), "ok"
    return True, paged(ctx, others), "ok"


def factor_matches(value, content):
    """A user's field against a searched value: "26-30岁" a range, "180cm以上" / "3000以下" a bound, else equal."""
    if value in (None, ""):
        return False
    nums = [float(n) for n in re.findall(r"\d+(?:\.\d+)?", content)]
    try:
        v = float(re.findall(r"\d+(?:\.\d+)?", str(value))[0])
    except IndexError:
        return str(value) in content.strip(",").split(",")
    if len(nums) >= 2:
        return nums[0] <= v <= nums[1]
    if nums and "以上" in content:
        return v >= nums[0]
    if nums and "以下" in content:
        return v <= nums[0]
    return str(value) == content


def paged(ctx, recs):
    p = ctx.params
    try:
        page = max(1, int(first(p, PAGE_KEYS) or 1))
        size = max(1, int(first(p, SIZE_KEYS) or 10))
    except ValueError:
        page, size = 1, 10
    return recs[(page - 1) * size: page * size]


def h_generic(ctx):
    u = current_user(ctx.params, ctx.headers)
    coll = STORE.coll(ctx.coll)
    mine = [r for r in coll if visible(r, u)]
    kind = ctx.kind
    if kind in ("list", "count"):            # fields the request names filter the records that have them
        for k, v in ctx.params.items():
            if v not in (None, "") and k not in CONTROL_KEYS and k not in UID_KEYS:
                mine = [r for r in mine if k not in r or str(r[k]) == v]
    if kind == "delete":
        if not has_id_param(ctx.params):
            hit = [r for r in mine if u and str(r.get("user_id")) == u["user_id"]]
        else:
            hit = id_matches(ctx, mine)
            if not hit:
                return False, None, "记录不存在"
        for r in hit:
            coll.remove(r)
        return True, "删除成功", "删除成功"
    if kind == "save":
        fields = {k: v for k, v in ctx.params.items() if k not in CONTROL_KEYS}
        # a key naming a record of another collection (pricetemplate_id on goods) is a reference, not this record's id
        ctx.params = {k: v for k, v in ctx.params.items() if not (k.endswith("_id") and k[:-3] != ctx.coll and k[:-3] in STORE.collections)}
        hit = id_matches(ctx, mine) if has_id_param(ctx.params) else None
        if hit and ("id" in ctx.params or re.search(r"edit|update|modify|save|set|status", ctx.act, re.I)):
            for r in hit:
                r.update({k: v for k, v in fields.items() if k != "id"})
                r["update_time"] = now()
            return True, hit[0], "保存成功"
        rec = dict(fields)
        rid = STORE.new_id()
        rec.update({"id": rid, "add_time": now(), "create_time": now()})
        rec.setdefault(ctx.coll + "_id", rid)
        if ctx.coll == "dynamic":          # its readers (DynamicBean) take the pictures as a list
            rec["imgs"] = [i for i in rec.get("imgs", "").split(",") if i]
            rec["content"] = unquote_plus(rec.get("content", ""))     # the app sends it URL-encoded (S_RequestParams)
        if ctx.coll == "comment":          # its readers (DynamicBean.CommentBean) show who wrote it and to whom
            rec["u_name"] = u.get("true_name", "") if u else ""
            rec["re_name"] = (STORE.user_by_id(rec.get("replayu_id")) or {}).get("true_name", "")
        rec["user_id"] = u["user_id"] if u else ""
        if u:
            rec.setdefault("user_name", u.get("true_name", ""))
            rec.setdefault("head_ico", u.get("head_ico", ""))
        coll.insert(0, rec)
        return True, rec, "提交成功"
    if kind == "detail":
        hit = id_matches(ctx, mine)
        if hit:
            return True, hit[0], "ok"
        return True, (mine[0] if mine else {}), "ok"
    if kind == "count":
        return True, {"count": len(mine), "num": len(mine), "total": len(mine)}, "ok"
    if ctx.coll == "dynamic":                # each dynamic with the comments made on it
        for r in mine:
            r["comment"] = [c for c in STORE.coll("comment") if str(c.get("dynamic_id")) == str(r.get("id"))][::-1]
            r["commentnum"] = len(r["comment"])
    return True, paged(ctx, mine), "ok"


def h_ticket(ctx):           # ticket: the coupons to receive; with ticket_id the user receives one, once, for its points; my_ticket: the user's coupons
    u = current_user(ctx.params, ctx.headers)
    if ctx.act == "ticket" and not ctx.params.get("ticket_id"):
        return True, paged(ctx, STORE.coll("ticket")), "ok"
    if not u:
        return False, "请先登录", "请先登录"
    mine = STORE.coll("myticket")
    if ctx.act == "my_ticket":
        return True, paged(ctx, [r for r in mine if r["user_id"] == u["user_id"]]), "ok"
    t = next((r for r in STORE.coll("ticket") if r["id"] == ctx.params["ticket_id"]), None)
    if not t:
        return False, "优惠券不存在", "优惠券不存在"
    if any(r["user_id"] == u["user_id"] and r.get("ticket_id") == t["id"] for r in mine):
        return False, "您已领取过该优惠券", "您已领取过该优惠券"
    cost = int(t.get("point") or 0)
    if cost > int(u.get("point") or 0):
        return False, "伊梦不足", "伊梦不足"
    point_log(u, -cost, "领取优惠券", "")
    rec = dict(t, id=STORE.new_id(), ticket_id=t["id"], user_id=u["user_id"], is_close="0", is_userd="0")
    mine.insert(0, rec)
    return True, rec, "领取成功"


def h_vip_goods(ctx):        # the VIP area: goods that carry a member (group) price
    return True, paged(ctx, [g for g in STORE.coll("goods") if g.get("group_price")]), "ok"


def h_order_detail(ctx):    # ShopOrderDetailBean: the order as order_info, its goods and the buyer
    o = next((r for r in STORE.coll("order") if str(r.get("id")) == str(ctx.params.get("id"))), None)
    if not o:
        return False, "订单不存在", "订单不存在"
    buyer = STORE.user_by_id(o.get("user_id")) or {}
    return True, {"order_info": o, "goods_info": o.get("goods_info") or [], "refundInfo": o.get("refundInfo") or [],
                  "memberRow": {k: buyer.get(k, "") for k in ("head_ico", "mobile", "true_name")},
                  "seller_mobile": o.get("seller_mobile", ""), "is_oper_permission": "1", "is_pull_order": "0"}, "ok"


# order states as MyOrderListActivity's tabs name them: 1 to pay, 2 to send, 4 to receive, 8 to evaluate, 6/7 refunded
def h_order_total(ctx):     # AccountMoneyBean: the wallet and the user's orders counted by state
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    states = [buyer_state(o) for o in STORE.coll("order") if o.get("user_id") == u["user_id"]]
    n = lambda *codes: str(sum(st in codes for st in states))
    return True, {"balance": u.get("balance", "0.00"), "commission": u.get("commission", "0.00"),
                  "cash_withdraw": u.get("cash_withdraw", "0.00"), "wait_settle": u.get("wait_settle", "0.00"),
                  "wait_pay": n("1"), "wait_send": n("2"), "wait_receive": n("4"), "wait_evaluate": n("8"),
                  "after_sale": n("6", "7")}, "ok"


# the shop owner's orders (ShopOrderListActivity: getMyOrderList, status one of its tab words): orders of
# goods the owner sells, status as text (ShopOrderRvAdapter shows it; 2 with distribution_status 1 is sent)
SHOP_ORDER_TABS = {"all": None, "waitpay": ("1",), "waitsend": ("2",), "waitconfirm": ("2s",),
                   "refundsing": ("r",), "finished": ("5",), "cancel": ("3", "4")}
SHOP_ORDER_TEXT = {"1": "待付款", "2": "待发货", "2s": "已发货", "r": "退款中", "3": "已取消", "4": "已失效",
                   "5": "已完成", "6": "已退款", "7": "已退款"}


def h_shop_orders(ctx):
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    want = SHOP_ORDER_TABS.get(ctx.params.get("status", "all"))
    rows = []
    for o in STORE.coll("order"):
        g, _ = goods_of(o.get("direct_gid") or o.get("goods_id"))
        if str((g.get("seller") or {}).get("user_id") or g.get("user_id")) != u["user_id"]:
            continue
        st = str(o.get("status") or "1")           # a new order is unpaid
        st = "2s" if st == "2" and str(o.get("distribution_status")) == "1" else st
        st = "r" if st == "2" and o.get("refundInfo") else st
        if want is None or st in want:
            rows.append(dict(o, status=SHOP_ORDER_TEXT.get(st, st), order_no=o.get("order_no") or o["id"],
                             goods_detail=[{"goods_id": g["id"], "product_id": "0", "img": g.get("img", ""),
                                            "goods_price": g.get("sell_price", ""), "goods_nums": o.get("direct_num", "1"),
                                            "goods_array": {"name": g.get("name", ""), "value": ""}}]))
    return True, paged(ctx, rows), "ok"


# a shop's home page (ShopReceptionActivity / Fragment: getShopHomePage, id = the seller id): the owner as
# sellerInfo, the visitor's memberInfo, the categories and the owner's goods on sale (cat_id, search, paged)
def h_shop_home(ctx):
    p = ctx.params
    owner = next((u for u in STORE.users if p.get("id") and str(u.get("seller_id")) == str(p.get("id"))), None) \
        or current_user(p, ctx.headers)
    if not owner:
        return False, "店铺不存在", "店铺不存在"
    me = current_user(p, ctx.headers) or {}
    goods = [g for g in STORE.coll("goods") if str(g.get("is_del") or "0") == "0"
             and owner["user_id"] in (str(g.get("user_id")), str((g.get("seller") or {}).get("user_id")))
             and p.get("cat_id") in (None, str(g.get("cat_id")), str(g.get("_goods_category_seller[0]")))
             and (p.get("search") or "") in g.get("name", "")]
    goods = [dict(g, create_time=(g.get("create_time") or "")[:10]) for g in goods]
    fav = any(f.get("user_id") == me.get("user_id") and f.get("fauser_id") == owner["user_id"] for f in STORE.coll("follow"))
    shop = shop_info_of(owner)         # the saved shop info (ShopDataEditActivity) names the shop
    prov, _, area = region_names(shop)
    return True, {"sellerInfo": {"user_id": owner["user_id"], "true_name": shop.get("true_name", ""),
                                 "rand_id": owner["seller_id"], "logo": shop.get("logo", ""),
                                 "qrcode_img": shop.get("logo", ""), "shop_desc": shop.get("shop_desc", ""),
                                 "province": prov or owner.get("city", ""), "area": area,
                                 "is_testshop": shop.get("is_testshop", "0"), "shop_auth_type": shop.get("shop_auth_type", "0")},
                  "memberInfo": {"is_fav": 1 if fav else 0, "shopMemberName": "普通用户"},
                  "cateList": [{"id": c["id"], "name": c["name"]} for c in STORE.coll("category")],
                  "goodsList": paged(ctx, goods)}, "ok"


# ---- the shop owner's shop: the shop info record, its orders, revenue and goods

def shop_info_of(owner):    # the owner's shop info record ("shopinfo"), made from the user the first time
    coll = STORE.coll("shopinfo")
    rec = next((r for r in coll if r.get("user_id") == owner["user_id"]), None)
    if not rec:
        rec = {"id": STORE.new_id(), "user_id": owner["user_id"], "true_name": owner.get("true_name", ""),
               "logo": owner.get("head_ico", ""), "shop_desc": owner.get("signature", ""), "is_testshop": "0",
               "shop_auth_type": "0", "opentime": now(), "shop_valid_time": now()}
        coll.append(rec)
    return rec


def owner_orders(owner):    # (order, goods) of the orders of goods the owner sells
    rows = []
    for o in STORE.coll("order"):
        g, _ = goods_of(o.get("direct_gid") or o.get("goods_id"))
        if g and str((g.get("seller") or {}).get("user_id") or g.get("user_id")) == owner["user_id"]:
            rows.append((o, g))
    return rows


def order_amount(o, g):
    return o.get("order_amount") or "%.2f" % (float(g.get("sell_price") or 0) * int(o.get("direct_num") or 1))


PAID_STATES = ("2", "5")       # paid: to send / sent, finished


def h_shop_info(ctx):       # getShopInfo (ShopMessageBean: the record, region names as areaword, the order figures);
    p = ctx.params          # addShop / modifyShopInfo / modifyShopLogo save the posted fields on it
    owner = next((u for u in STORE.users if p.get("seller_id") and str(u.get("seller_id")) == p["seller_id"]), None) \
        or current_user(p, ctx.headers)
    if not owner:
        return False, "请先登录", "请先登录"
    rec = shop_info_of(owner)
    if ctx.act != "getShopInfo":
        rec.update({k: v for k, v in p.items() if k not in CONTROL_KEYS and k not in UID_KEYS and k != "id"})
        if ctx.act == "addShop" and owner.get("isshop") != "1":
            owner.update(isshop="1", seller_id=owner.get("seller_id") or owner["user_id"])
        return True, rec, "保存成功"
    orders = owner_orders(owner)
    income = sum(float(order_amount(o, g)) for o, g in orders if str(o.get("status")) in PAID_STATES)
    return True, dict(rec, rand_id=owner.get("seller_id", ""), areaword="".join(region_names(rec)),
                      order_num=str(len(orders)), shop_income="%.2f" % income), "ok"


def h_shop_order_detail(ctx):   # getOrderDetail (ShopOrderDetailsActivity): status as its code, region names, goods
    o = next((r for r in STORE.coll("order") if str(r.get("id")) == str(ctx.params.get("id"))), None)
    if not o:
        return False, "订单不存在", "订单不存在"
    g, _ = goods_of(o.get("direct_gid") or o.get("goods_id"))
    buyer = STORE.user_by_id(o.get("user_id")) or {}
    prov, city, area = region_names(o)
    info = dict(o, status=str(o.get("status") or "1"), distribution_status=str(o.get("distribution_status") or "0"),
                order_no=o.get("order_no") or o["id"], province_str=prov, city_str=city, area_str=area,
                telphone=o.get("telphone") or o.get("mobile", ""), order_amount=order_amount(o, g) if g else "0.00")
    goods = o.get("goods_info") or ([{"id": g["id"], "goods_id": g["id"], "img": g.get("img", ""),
                                      "goods_price": g.get("sell_price", ""), "goods_nums": o.get("direct_num", "1"),
                                      "goods_array": {"name": g.get("name", ""), "value": ""}}] if g else [])
    return True, {"order_info": info, "goods_info": goods, "refundInfo": o.get("refundInfo") or [],
                  "memberRow": {k: buyer.get(k, "") for k in ("head_ico", "mobile", "true_name")},
                  "seller_mobile": o.get("seller_mobile", ""), "is_oper_permission": "1", "is_pull_order": "0"}, "ok"


def h_shop_revenue(ctx):    # getShopOrderRevenue (ShopProfitListBean): the owner's orders and their totals
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    orders = owner_orders(u)
    total = lambda rows: "%.2f" % sum(float(order_amount(o, g)) for o, g in rows)
    paid = [(o, g) for o, g in orders if str(o.get("status")) in PAID_STATES]
    today = [(o, g) for o, g in paid if str(o.get("create_time", "")).startswith(time.strftime("%Y-%m-%d"))]
    rows = [{"order_no": o.get("order_no") or o["id"], "true_name": (STORE.user_by_id(o.get("user_id")) or {}).get("true_name", ""),
             "create_time": o.get("create_time", ""), "status": str(o.get("status") or "1"), "order_amount": order_amount(o, g)}
            for o, g in orders]
    return True, {"totalMoeny": total(paid), "todayTotalMoeny": total(today), "orderNum": str(len(orders)),
                  "waitMoeny": total([(o, g) for o, g in paid if str(o.get("status")) == "2"]),
                  "list": paged(ctx, rows)}, "ok"


GOODS_ROW_KEYS = ("new_spec_array", "store_nums", "sell_price", "level_price_one", "level_price_two",
                  "level_price_three", "level_price_four", "goods_category_seller")


def h_goods_save(ctx):      # addOrModifyGoods: the model rows come as _sell_price[0]...; the goods keeps them as its
    p = ctx.params          # product list, the first row's values as its own fields (sell_price, level_price_one...)
    n = len([k for k in p if k.startswith("_sell_price[")])
    for k in GOODS_ROW_KEYS:
        if "_%s[0]" % k in p:
            p.setdefault(k, p["_%s[0]" % k])
    ok, rec, msg = h_generic(ctx)
    if ok:                  # a new goods is on sale and the owner's own (is_del 0, is_pull 0: the first goods tab)
        rec.setdefault("is_del", "0")
        rec.setdefault("is_pull", "0")
    if ok and n:
        rec["product"] = [dict({k: p.get("_%s[%d]" % (k, i), "") for k in GOODS_ROW_KEYS}, id="%s_%d" % (rec["id"], i))
                          for i in range(n)]
        rec["cat_id"] = p.get("_goods_category_seller[0]", "")
        if p.get("_imgList") is not None:
            rec["photo"] = [{"img": i} for i in p["_imgList"].split(",") if i]
    return ok, rec, msg


def goods_by_id(gid):
    return next((g for g in STORE.coll("goods") if str(g.get("id")) == str(gid)), None)


def h_goods_info(ctx):      # getGoodsInfo (ShopGoodsDetailsBean): the goods as form, its pictures, its products
    g = goods_by_id(ctx.params.get("id"))
    if not g:
        return False, "商品不存在", "商品不存在"
    return True, {"form": dict(g, model_id=g.get("cat_id", "")), "product": g.get("product") or [],
                  "goods_photo": g.get("photo") or [{"img": g.get("img", "")}]}, "ok"


def h_sync_goods(ctx):      # batchSyscGoods: copies the named goods (a comma list) into the user's shop
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    p, copied = ctx.params, []
    t = next((r for r in STORE.coll("pricetemplate") if str(r.get("id")) == str(p.get("pricetemplate_id"))), {})

    def levels(price):      # the template's four prices as the forwarding screen reckons them (ShopGoodsFaBuModelRvAdapter):
        price, out = float(price or 0), {}     # temp_type 0 adds each rate to the price, any other adds that percent of it
        for n in ("one", "two", "three", "four"):
            rate = float(t.get("price_rate_" + n) or 0)
            out["level_price_" + n] = "%.2f" % (price + (rate if str(t.get("temp_type")) == "0" else price * rate / 100))
        return out
    for gid in str(p.get("goods_id") or "").split(","):
        g = goods_by_id(gid)
        if not g:
            continue
        rec = json.loads(json.dumps(g))
        rec["product"] = [dict(pr, id=STORE.new_id(), **levels(pr.get("sell_price"))) for pr in rec.get("product") or []]
        rec.update(levels(rec.get("sell_price")))
        rid = STORE.new_id()
        rec.update(id=rid, goods_id=rid, user_id=u["user_id"], seller={"user_id": u["user_id"]}, source_goods_id=g["id"],
                   pricetemplate_id=p.get("pricetemplate_id", ""), sync_social_circles=p.get("sync_social_circles", "0"),
                   create_time=now())
        if p.get("seller_category_id"):
            rec["cat_id"] = p["seller_category_id"]
        STORE.coll("goods").insert(0, rec)
        copied.append(rec)
    if not copied:
        return False, "商品不存在", "商品不存在"
    return True, copied, "同步成功"


def h_share_list(ctx):      # share_list (MyGoodsSharerecordListBean): the user's shares ({gid, user_id}) as the goods shared
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    rows = []
    for s in STORE.coll("share"):
        g = goods_by_id(s.get("gid") or s.get("goods_id"))
        if s.get("user_id") == u["user_id"] and g:
            rows.append({"id": g["id"], "img": g.get("img", ""), "name": g.get("name", ""), "sell_price": g.get("sell_price", ""),
                         "market_price": g.get("market_price", ""),     # share_time: a timestamp in seconds
                         "share_time": str(int(time.mktime(time.strptime(s.get("create_time") or now(), "%Y-%m-%d %H:%M:%S"))))})
    return True, paged(ctx, rows), "ok"

# ---- the wallet: balance moves, each logged in the account log ("accountlog": event as BaseContent.strs
# numbers it, 1-based: 1 充值, 2 提现, 3 余额支付 ... 9 余额转账, 10 接收余额转账)


def account_log(u, event, amount, note):
    STORE.coll("accountlog").insert(0, {"id": STORE.new_id(), "user_id": u["user_id"], "event": str(event),
                                        "amount": amount, "note": note, "time": now()})


def balance_of(u):
    return float(u.get("balance") or 0)


def add_balance(u, delta):
    u["balance"] = "%.2f" % (balance_of(u) + delta)


def money(v):
    try:
        return round(float(v), 2)
    except (TypeError, ValueError):
        return None


def h_member_point(ctx):    # member_point (MyZhuanzengActivity, after the pay password): price from userid to touserid
    p = ctx.params
    u, to = STORE.user_by_id(p.get("userid")) or current_user(p, ctx.headers), STORE.user_by_id(p.get("touserid"))
    amount = money(p.get("price"))
    if not u or not to or to is u:
        return False, "用户不存在", "用户不存在"
    if not amount or amount <= 0:
        return False, "金额有误", "金额有误"
    if amount > balance_of(u):
        return False, "余额不足", "余额不足"
    add_balance(u, -amount)
    add_balance(to, amount)
    account_log(u, 9, "-%.2f" % amount, "转赠给 %s" % to["user_id"])
    account_log(to, 10, "+%.2f" % amount, "来自 %s" % u["user_id"])
    return True, {"balance": u["balance"]}, "转赠成功"


def h_withdraw(ctx):        # withdraw_act / withdraw_act2 / applyWithdraw: a withdraw record (DepositListAdapter reads it,
    p = ctx.params          # status 0 未处理); the amount leaves the balance
    u = current_user(p, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    amount = money(p.get("amount"))
    if not amount or amount <= 0:
        return False, "金额有误", "金额有误"
    if amount > balance_of(u):
        return False, "余额不足", "余额不足"
    bank, _, card = (p.get("note") or "").rpartition(",")
    card = p.get("bank_no", card).replace(" ", "")
    add_balance(u, -amount)
    rec = {"id": STORE.new_id(), "user_id": u["user_id"], "name": p.get("bank_name") or bank, "amount": "%.2f" % amount,
           "time": now()[:16], "note": card, "re_note": "", "status": "0", "is_del": "0", "holder": p.get("name", "")}
    STORE.coll("withdraw").insert(0, rec)
    account_log(u, 2, "-%.2f" % amount, "提现到 %s" % card)
    return True, rec, "提现申请已提交"


def h_account_log(ctx):     # accountLog (IncomeActivity) and aclog_list (MyBalancebillActivity): the user's account log
    if ctx.params.get("authorizedUserId"):         # AccreditMessageActivity posts a device accreditation here
        return h_generic(ctx)
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    return True, paged(ctx, [r for r in STORE.coll("accountlog") if r.get("user_id") == u["user_id"]]), "ok"


def h_pgbs(ctx):            # circle: the brand owner's goods (pgbs_good) and fans (pgbs_fs), as objects
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    if ctx.act == "pgbs_good":
        mine = [g for g in STORE.coll("goods") if u["user_id"] in (str(g.get("user_id")), str((g.get("seller") or {}).get("user_id")))]
        return True, {"goods_count": str(len(mine)), "goods_list": mine}, "ok"
    fans = [f for f in STORE.coll("follow") if f.get("fauser_id") == u["user_id"]]
    return True, {"bd_list": [{"name": (STORE.user_by_id(f.get("user_id")) or {}).get("true_name", ""),
                               "create_time": f.get("create_time", "")} for f in fans],
                  "zt_list": []}, "ok"


def h_partf_list(ctx):      # circle details: the partner's fans and earnings (records of collection "partf" per user)
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    recs = [r for r in STORE.coll("partf") if r.get("user_id") == u["user_id"]]
    total = sum(float(r.get("sy") or 0) for r in recs)
    mine = [g for g in STORE.coll("goods") if u["user_id"] == str((g.get("seller") or {}).get("user_id"))]
    return True, {"fssl": str(len(recs)), "fssl_list": recs, "rsy": recs, "ysy": recs, "zzsy": recs,
                  "zsy": "%.2f" % total, "goods_count": str(len(mine))}, "ok"


# daily sign-in (SigninActivity): one record per user and day; the cards show the current run of days
SIGN_POINTS = 10          # points given per sign-in


def h_sign(ctx):
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    days = set(r["date"] for r in STORE.coll("sign") if r["user_id"] == u["user_id"])
    today = datetime.date.today()
    if ctx.act == "sign_in":
        if today.isoformat() in days:
            return False, "今日已签到", "今日已签到"
        STORE.coll("sign").append({"id": STORE.new_id(), "user_id": u["user_id"], "date": today.isoformat()})
        point_log(u, SIGN_POINTS, "签到奖励", "3")
        return True, {"type": "point", "value": str(SIGN_POINTS)}, "签到成功"
    signed = today.isoformat() in days
    d, run = today if signed else today - datetime.timedelta(days=1), 0
    while d.isoformat() in days:
        run, d = run + 1, d - datetime.timedelta(days=1)
    return True, {"day": run if signed else run + 1, "is_sign": 1 if signed else 0, "miss_day": "0",
                  "sign_list": [{"day_num": str(i)} for i in range(1, run + 1)]}, "ok"


def comment_view(c):       # a comment as DynamicBean.CommentBean reads it
    return {"id": c["id"], "comment_id": c.get("comment_id") or "", "content": c.get("content", ""),
            "user_id": c.get("user_id", ""), "u_name": c.get("user_name", ""),
            "replayu_id": c.get("replayu_id") or "",
            "re_name": (STORE.user_by_id(c.get("replayu_id")) or {}).get("true_name", "")}


def dyn_imgs(dyn):          # a post's pictures: a list, as the seed and the app's posts hold them, or a comma string
    imgs = dyn.get("imgs")
    return imgs if isinstance(imgs, list) else [i for i in str(imgs or "").split(",") if i]


# dynamics as DynamicBean reads them: imgs a list, comments and likes joined from their collections
def dyn_view(r, me):
    d = dict(r)
    rid = str(r.get("id"))
    cs = [c for c in STORE.coll("comment") if str(c.get("dynamic_id")) == rid]
    d["comment"] = [comment_view(c) for c in reversed(cs)]
    d["commentnum"] = len(cs)
    likes = [t for t in STORE.coll("thumbup") if str(t.get("dynamic_id")) == rid]
    d["thumbimgs"] = [{"headimg": t.get("head_ico", ""), "user_id": t.get("user_id", "")} for t in likes]
    d["thumbup"] = len(likes)
    d["isthumb"] = 1 if me and any(t.get("user_id") == me["user_id"] for t in likes) else 0
    d["imgs"] = dyn_imgs(d)
    d["favorite"] = 1 if me and any(f.get("user_id") == me["user_id"] and f.get("fauser_id") == str(r.get("user_id"))
                                    for f in STORE.coll("follow")) else 0      # 1: the viewer follows the author
    return d


def h_dynamic(ctx):
    me = current_user(ctx.params, ctx.headers)
    recs = STORE.coll("dynamic")
    if ctx.act == "dynamic_details":
        r = next((r for r in recs if str(r.get("id")) == str(ctx.params.get("id"))), None)
        if not r:
            return False, None, "动态不存在"
        d = dyn_view(r, me)
        ctx.extra = {"return_message": {"dynamicdata": d, "dynamic_comment": d["comment"]}}
        return True, d, "ok"
    who = ctx.params.get("vuser_id")
    if who:
        recs = [r for r in recs if str(r.get("user_id")) == who]
    return True, [dyn_view(r, me) for r in paged(ctx, recs)], "ok"


def h_videoshow(ctx):       # douyin_video/videoshow: the posted video dynamics (d_type 2), newest first; the one named by id first
    me = current_user(ctx.params, ctx.headers)
    recs = [r for r in STORE.coll("dynamic") if str(r.get("d_type")) == "2"]
    recs.sort(key=lambda r: str(r.get("id")) != str(ctx.params.get("id")))
    return True, [dyn_view(r, me) for r in paged(ctx, recs)], "ok"


def h_thumbup(ctx):         # thumbup toggles the user's like of dynamic_id: return_code 1 liked, 2 the like taken back
    me = current_user(ctx.params, ctx.headers)
    if not me:
        return False, None, "请先登录"
    recs, did = STORE.coll("thumbup"), str(ctx.params.get("dynamic_id", ""))
    mine = [t for t in recs if t.get("user_id") == me["user_id"] and str(t.get("dynamic_id")) == did]
    for t in mine:
        recs.remove(t)
    if mine:
        ctx.extra = {"return_code": "2"}
        return True, "取消点赞成功", "取消点赞成功"
    rec = {"id": STORE.new_id(), "user_id": me["user_id"], "dynamic_id": did, "user_name": me.get("true_name", ""),
           "head_ico": me.get("head_ico", ""), "create_time": now()}
    recs.insert(0, rec)
    rmation_add(ctx, "0")
    return True, rec, "点赞成功"


# follows: favorite (fauser_id) toggles, answering return_code 2 when it took a follow back; live_follow (live_user_id)
# follows with status 1 and takes back with any other. Records: user_id follows fauser_id (= live_user_id).
def follow_row(f, other):   # a follow record as the lists read it: with the other user's name and picture
    o = STORE.user_by_id(other) or {}
    return dict(f, true_name=o.get("true_name", ""), user_name=o.get("true_name", ""), username=o.get("mobile", ""),
                head_ico=o.get("head_ico", ""), live_status="0", live_id="")


def h_follow(ctx):
    me = current_user(ctx.params, ctx.headers)
    if not me:
        return False, None, "请先登录"
    coll = STORE.coll("follow")
    if ctx.act == "byfavorite_list":        # my fans, with whether I follow each back
        fans = [f for f in coll if f.get("fauser_id") == me["user_id"]]
        back = lambda uid: "1" if any(f.get("user_id") == me["user_id"] and f.get("fauser_id") == uid for f in coll) else "0"
        return True, paged(ctx, [dict(follow_row(f, f["user_id"]), live_follow_status2=back(f["user_id"])) for f in fans]), "ok"
    if ctx.kind == "list":                  # favoritelist / favorite_list: whom I follow
        return True, paged(ctx, [follow_row(f, f["fauser_id"]) for f in coll if f.get("user_id") == me["user_id"]]), "ok"
    target = str(first(ctx.params, ("fauser_id", "live_user_id")) or "")
    if not STORE.user_by_id(target):
        return False, None, "用户不存在"
    mine = [f for f in coll if f.get("user_id") == me["user_id"] and f.get("fauser_id") == target]
    for f in mine:
        coll.remove(f)
    if (ctx.act == "favorite" and mine) or (ctx.act != "favorite" and ctx.params.get("status", "1") != "1"):
        if ctx.act == "favorite":
            ctx.extra = {"return_code": "2"}
        return True, "取消关注成功", "取消关注成功"
    rec = {"id": STORE.new_id(), "user_id": me["user_id"], "fauser_id": target, "live_user_id": target, "status": "1",
           "create_time": now()}
    coll.insert(0, rec)
    return True, follow_row(rec, target), "关注成功"


# notices of comments and likes on a user's dynamics (MsgActivity: rmation_sel / _status / _count)
RMATION_TYPE = {"commentreplyadd": "1"}       # thumbup: h_thumbup adds its notice on a like


def rmation_add(ctx, typ):
    me = current_user(ctx.params, ctx.headers)
    dyn = next((r for r in STORE.coll("dynamic") if str(r.get("id")) == str(ctx.params.get("dynamic_id"))), None)
    if not me or not dyn or not dyn.get("user_id") or dyn["user_id"] == me["user_id"]:
        return
    rec = {"id": STORE.new_id(), "user_id": dyn["user_id"], "dynamic_id": dyn["id"], "type": typ, "status": "0",
           "create_time": now(), "member": {"true_name": me.get("true_name", ""), "head_ico": me.get("head_ico", "")},
           "dynamic": {"imgs": (dyn_imgs(dyn) or [""])[0]}}
    if typ == "1":
        rec["dynamic_comment"] = {"content": ctx.params.get("content", "")}
    STORE.coll("rmation").insert(0, rec)


def h_rmation(ctx):
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, None, "请先登录"
    mine = [r for r in STORE.coll("rmation") if r["user_id"] == u["user_id"]]
    unread = [r for r in mine if r["status"] == "0"]
    if ctx.act == "rmation_status":
        ids = set((ctx.params.get("ids") or "").split(","))
        for r in mine:
            if r["id"] in ids:
                r["status"] = "1"
        return True, "ok", "ok"
    if ctx.act == "rmation_count":
        if not unread:
            ctx.extra = {"return_code": "0"}
            return False, {"count": 0}, "暂无新消息"
        return True, {"count": len(unread), "mmber": unread[0]["member"]}, "ok"
    return True, {"dynamic_rmation": paged(ctx, mine), "ids": ",".join(r["id"] for r in unread)}, "ok"


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def goods_of(pid):
    """(goods, product) for a product id (a goods' product[].id) or a goods id."""
    for g in STORE.coll("goods"):
        for p in g.get("product") or []:
            if str(p.get("id")) == str(pid):
                return g, p
    for g in STORE.coll("goods"):
        if str(g.get("id")) == str(pid):
            return g, {}
    return {}, {}


def h_cart(ctx):
    """joinCart adds goods_num (a signed step) to the user's line of that product; cart_list
    (CartActivity: data.data) and getCartlist (ShoppingCartActivity: data.cart_list[].cart_list)
    show the lines with their goods."""
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, None, "请先登录"
    coll = STORE.coll("cart")
    lines = [r for r in coll if r.get("user_id") == u["user_id"]]
    if ctx.act == "joinCart":
        pid = ctx.params.get("goods_id", "")
        line = next((r for r in lines if r["goods_id"] == pid), None)
        if not line:
            g, p = goods_of(pid)
            if not g:
                return False, None, "商品不存在"
            price = p.get("sell_price") or g.get("sell_price", "")
            line = {"id": pid, "goods_id": pid, "user_id": u["user_id"], "type": ctx.params.get("type", "product"),
                    "count": 0, "name": g.get("name", ""), "img": g.get("img", ""), "sell_price": price,
                    "sku": p.get("new_spec_array", ""), "seller_id": (g.get("seller") or {}).get("seller_id", 0),
                    "info": {"new_spec_array": p.get("new_spec_array", ""), "sell_price": price}}
            coll.insert(0, line)
        line["count"] = max(0, line["count"] + int(ctx.params.get("goods_num") or 1))
        return True, line, "加入购物车成功"
    if ctx.act == "getCartlist":
        return True, {"cart_list": [{"cart_list": lines}] if lines else []}, "ok"
    if ctx.act == "exceptCartGoodsAjax":      # 去结算: data lists the lines not chosen ("goods_product,..."); the order (cart2 / cart3) leaves them out
        left = set(s.split("_")[0] for s in (ctx.params.get("data") or "").split(","))
        for r in lines:
            r["except"] = r["goods_id"] in left
        return True, "ok", "ok"
    return True, {"data": lines}, "ok"


def app_regions(items, names):     # the app's own area data (src/main/assets/area.json, its pickers' regions): code -> name
    for a in items or []:
        names[str(a["sort"])] = a["area_name"]
        app_regions(a.get("citys") or a.get("areas"), names)
    return names


with open(os.path.join(HERE, "..", "..", "src", "main", "assets", "area.json"), encoding="utf-8") as f:
    APP_REGIONS = app_regions(json.load(f)["data"], {})


def region_names(rec):
    names = dict(APP_REGIONS, **{str(a.get("area_id")): a.get("area_name") for a in STORE.coll("area")})
    return [names.get(str(rec.get(k)), rec.get(k, "")) for k in ("province", "city", "area")]


def h_address_list(ctx):
    """address_list: the user's addresses, each with its region names (chinese) and telphone, as
    MyAddressActivity's adapter reads them; with setDefault (an address id) it sets the default first."""
    u, default = current_user(ctx.params, ctx.headers), ctx.params.get("setDefault")
    for r in STORE.coll("address"):              # setDefault: that address becomes the user's default
        if default and u and r.get("user_id") == u["user_id"]:
            r["is_default"] = "1" if str(r.get("id")) == default else "0"
    ok, data, msg = h_generic(ctx)
    if ok and isinstance(data, list):
        data = [dict(r, telphone=r.get("telphone") or r.get("mobile", ""),
                     chinese=dict(zip(("province", "city", "area"), region_names(r)))) for r in data]
    return ok, data, msg


def h_confirm_order(ctx):    # cart2: the user's addresses and the goods to buy (gid or id / num, or "0": the cart)
    u = current_user(ctx.params, ctx.headers)
    p = ctx.params
    addrs = [dict(a, **dict(zip(("province_val", "city_val", "area_val"), region_names(a))))
             for a in STORE.coll("address") if u and str(a.get("user_id")) == u["user_id"]]
    addrs.sort(key=lambda a: str(a.get("is_default")) != "1")     # the default address first (OrderSure takes the first)
    gid = first(p, ("gid", "id")) or "0"
    if gid != "0":
        rows = [goods_of(gid) + (int(p.get("num") or 1),)]
    else:                     # the cart's lines name products (or goods)
        rows = [goods_of(c.get("goods_id")) + (int(c.get("count") or 0),) for c in STORE.coll("cart")
                if u and str(c.get("user_id")) == u["user_id"] and c.get("count") and not c.get("except")]
    rows = [(g, pr, n) for g, pr, n in rows if g]
    points = p.get("type") == "costpoint"     # a points exchange: the goods' point price (money) and points
    price = lambda g, pr: g.get("point_price") or "0.00" if points else pr.get("sell_price") or g["sell_price"]
    items = [{"goods_id": g["id"], "product_id": pr.get("id", "0"), "goods_no": g.get("goods_no", g["id"]), "name": g["name"],
              "img": g.get("img", ""), "sell_price": g["sell_price"], "seller_id": g.get("seller_id", ""),
              "spec_array": pr.get("new_spec_array", ""), "point_price": g.get("point_price", "0"),
              "spend_point": str(int(g.get("spend_point") or 0) * n), "count": str(n),
              "sum": "%.2f" % (float(price(g, pr)) * n)} for g, pr, n in rows]
    total = sum(float(price(g, pr)) * n for g, pr, n in rows)
    return True, {"addressList": addrs, "goods": {"count": sum(n for _, _, n in rows), "final_sum": round(total, 2),
                                                  "goodsList": items}}, "ok"


# ---- the mall's buyer side: goods lists, categories, orders (cart3), refunds, sale lists, points

def category_ancestors(cid):     # the category and those above it
    cats, out = {str(c.get("id")): c for c in STORE.coll("category")}, []
    while cid and cid in cats and cid not in out:
        out.append(cid)
        cid = str(cats[cid].get("parent_id") or "")
    return out


def goods_on_sale(p):            # goods not deleted, of category cid (or below it), whose name holds keywords
    word, cid = p.get("keywords") or "", p.get("cid") or ""
    return [g for g in STORE.coll("goods") if str(g.get("is_del") or "0") == "0" and word in g.get("name", "")
            and (cid in ("", "-1") or cid in category_ancestors(str(g.get("cid") or "")))]


def h_goods_list(ctx):           # goods_list: search (keywords), category tabs (cid), sorted by order / by
    rows = goods_on_sale(ctx.params)
    key = ctx.params.get("order")
    if key:
        rows = sorted(rows, key=lambda g: float(g.get(key) or 0), reverse=ctx.params.get("by") == "desc")
    return True, paged(ctx, rows), "ok"


def h_category_list(ctx):        # categoryList: the top categories, or with id the children of category id
    parent = ctx.params.get("id") or "0"
    return True, [c for c in STORE.coll("category") if str(c.get("parent_id") or "0") == parent], "ok"


def h_sale_goods(ctx):           # qianggoods (flash sale, of the time slot), assembleGoods (group buying), costpoint (points)
    p, rows = ctx.params, goods_on_sale(ctx.params)
    if ctx.act == "qianggoods":
        slot = (p.get("time") or "").replace("+", " ")
        return True, paged(ctx, [dict(g, pid=g["id"], g_name=g["name"], g_img=g.get("img", "")) for g in rows
                                 if g.get("award_value") and slot in ("", g.get("start_time"))]), "ok"
    if ctx.act == "times_qianggou":
        return True, [{"start_time": t} for t in sorted(set(g["start_time"] for g in rows if g.get("award_value")))], "ok"
    if ctx.act == "assembleGoods":
        return True, paged(ctx, [dict(g, gid=g["id"], num=g["assemble_size"], price=g["assemble_price"])
                                 for g in rows if g.get("assemble_price")]), "ok"
    money = p.get("use_money")           # costpoint: goods bought with points, use_money 1: points and money
    return True, paged(ctx, [g for g in rows if g.get("spend_point") and money in (None, "1" if float(
        g.get("point_price") or 0) else "0")]), "ok"


def h_assembles(ctx):            # getAssembles: the groups open on goods gid; assemblesDetail: group aid with its members
    p, goods = ctx.params, {str(g.get("id")): g for g in STORE.coll("goods")}
    person = lambda uid: STORE.user_by_id(uid) or {}
    left = lambda a: str(max(0, int(a["reset_time"]) - int(time.time() - STORE.loaded)))    # reset_time: the seconds left (the seed's, counted down)
    if ctx.act == "getAssembles":
        rows = [dict(a, reset_time=left(a), username=person(a["user_id"]).get("true_name", ""), head_ico=person(a["user_id"]).get("head_ico", ""))
                for a in STORE.coll("assembles") if p.get("gid") in (None, "", a.get("goods_id"))]
        return True, paged(ctx, rows), "ok"
    a = next((a for a in STORE.coll("assembles") if a["id"] == p.get("aid")), None)
    if not a:
        return False, "拼团不存在", "拼团不存在"
    g = goods.get(a["goods_id"], {})
    return True, dict(a, reset_time=left(a), goods_name=g.get("name", ""), goods_img=g.get("img", ""), current_num=str(len(a["users"])),
                      rest_num=str(int(a["num"]) - len(a["users"])),
                      users=[{"head_ico": person(u).get("head_ico", "")} for u in a["users"]]), "ok"


def point_log(u, value, intro, typ):     # moves the user's points by value (signed) and logs it in the points detail (PointLog)
    u["point"] = str(int(u.get("point") or 0) + value)
    STORE.coll("pointlog").insert(0, {"id": STORE.new_id(), "user_id": u["user_id"], "value": str(abs(value)),
                                      "plus": "1" if value > 0 else "0", "intro": intro, "type": typ, "datetime": now()})


def h_point_log(ctx):            # PointLog: the user's point changes, type 0 all, else of that type
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    typ = ctx.params.get("type") or "0"
    return True, paged(ctx, [r for r in STORE.coll("pointlog") if r["user_id"] == u["user_id"]
                             and typ in ("0", r.get("type"))]), "ok"


def h_point_exchanges(ctx):      # userPointExchange: the user's orders paid with points
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    return True, paged(ctx, [{"order_no": o["order_no"], "time": o["create_time"], "spend_point": o["point"],
                              "img": o["goods_info"][0]["img"], "goods_array": o["goods_info"][0]["goods_array"]}
                             for o in STORE.coll("order") if o.get("user_id") == u["user_id"]
                             and o.get("type") == "costpoint" and o.get("goods_info")]), "ok"


def h_make_order(ctx):           # cart3: an order of direct_gid x direct_num, or (direct_gid 0) of the user's cart
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    p = ctx.params
    gid, num, typ = p.get("direct_gid") or "0", int(p.get("direct_num") or 1), p.get("direct_type")
    typ = typ if typ in ("costpoint", "groupon", "time") else "0"       # product / goods: an ordinary order
    if gid != "0":
        g, pr = goods_of(gid)
        rows = [(g, pr, num)] if g else []
    else:
        cart = [c for c in STORE.coll("cart") if c.get("user_id") == u["user_id"] and c.get("count") and not c.get("except")]
        rows = [goods_of(c["goods_id"]) + (c["count"],) for c in cart]
        for c in cart:
            STORE.coll("cart").remove(c)
    if not rows:
        return False, "商品不存在", "商品不存在"
    points = typ == "costpoint"
    price = lambda g, pr: float(g.get("point_price") or 0) if points else float(pr.get("sell_price") or g["sell_price"])
    spend = sum(int(g.get("spend_point") or 0) * n for g, _, n in rows) if points else 0
    money = sum(price(g, pr) * n for g, pr, n in rows)
    if spend > int(u.get("point") or 0):
        return False, "伊梦不足", "伊梦不足"
    a = next((a for a in STORE.coll("address") if a.get("id") == p.get("radio_address")), {})
    oid = STORE.new_id()
    lines = [{"id": STORE.new_id(), "order_id": oid, "goods_id": g["id"], "product_id": pr.get("id", "0"),
              "img": g.get("img", ""), "goods_price": "%.2f" % price(g, pr), "real_price": "%.2f" % price(g, pr),
              "goods_nums": str(n), "goods_array": {"name": g["name"], "value": pr.get("new_spec_array", "")}}
             for g, pr, n in rows]
    paid = points and not money              # a points-only exchange needs no payment
    o = {"id": oid, "order_no": oid, "user_id": u["user_id"], "type": typ, "status": "2" if paid else "1",
         "direct_gid": rows[0][0]["id"], "direct_num": str(rows[0][2]), "goods_info": lines, "goods_detail": lines,
         "order_amount": "%.2f" % money, "real_amount": "%.2f" % money, "real_freight": "0.00", "point": str(spend),
         "accept_name": a.get("accept_name", ""), "telphone": a.get("mobile", ""), "address": a.get("address", ""),
         "province_str": "", "city_str": "", "area_str": "", "message": p.get("message", ""),
         "seller_id": (rows[0][0].get("seller") or {}).get("user_id", ""), "distribution_status": "0",
         "create_time": now(), "pay_time": now() if paid else "", "send_time": "", "limit_time": "1800",
         "isEvaluate": "0", "is_refund": 0}
    o["province_str"], o["city_str"], o["area_str"] = region_names(a)
    STORE.coll("order").insert(0, o)
    if paid:
        point_log(u, -spend, "伊梦价格兑换商品", "")
        return True, "兑换成功", "兑换成功"
    return True, {"order_id": oid, "id": oid, "order_no": oid}, "提交成功"


BUYER_ORDER_TEXT = {"1": "待付款", "2": "待发货", "4": "已发货", "8": "待评价", "5": "已完成", "7": "部分退款",
                    "6": "全部退款", "3": "已取消"}


def buyer_state(o):              # the order's tab in MyOrderListActivity
    st = str(o.get("status") or "1")
    if st == "2" and str(o.get("distribution_status")) == "1":
        return "4"
    if st == "5" and o.get("isEvaluate", "0") != "0":
        return "8"
    return "3" if st == "4" else st


def h_my_orders(ctx):            # order: the buyer's orders of a tab (status); getComeGoOrderGoodsData: those with a friend
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    other, want = ctx.params.get("other_user_id"), ctx.params.get("status") or ""
    if other:
        rows = [o for o in STORE.coll("order") if {o.get("user_id"), o.get("seller_id")} == {u["user_id"], other}]
    else:
        rows = [o for o in STORE.coll("order") if o.get("user_id") == u["user_id"] and want in ("", buyer_state(o))]
    return True, paged(ctx, [dict(o, status=BUYER_ORDER_TEXT.get(buyer_state(o), ""), goods_detail=o.get("goods_info") or [])
                             for o in rows]), "ok"


def h_my_order_detail(ctx):      # order_detail (MyOrderDetailsActivity): the buyer's order, its refund and its seller
    ok, data, msg = h_order_detail(ctx)
    if ok:
        refunds = [{"id": r["id"]} for r in STORE.coll("refunds") if str(r.get("order_id")) == data["order_info"]["id"]]
        seller = STORE.user_by_id(data["order_info"].get("seller_id")) or {}
        data.update(refundInfo=refunds, seller_user_info={"head_ico": seller.get("head_ico", ""),
                                                          "true_name": seller.get("true_name", "")},
                    seller_mobile=seller.get("mobile", ""))
        data["order_info"] = dict(data["order_info"], is_refund=1 if refunds else 0)
    return ok, data, msg


def h_order_status(ctx):         # order_status: the buyer confirms receipt (op confirm: done, each line to evaluate) or cancels
    u = current_user(ctx.params, ctx.headers)
    o = next((o for o in STORE.coll("order") if o["id"] == ctx.params.get("order_id") and u and o.get("user_id") == u["user_id"]), None)
    if not o:
        return False, "订单不存在", "订单不存在"
    if ctx.params.get("op") == "confirm":
        ids = [STORE.new_id() for _ in o.get("goods_info") or []]       # consecutive ids, one a goods line
        for i, line in zip(ids, o.get("goods_info") or []):
            STORE.coll("comment").append({"id": i, "order_id": o["id"], "goods_id": line["goods_id"], "user_id": u["user_id"]})
        o.update(status="5", isEvaluate=ids[0] if ids else "0")
    else:
        o["status"] = "3"
    return True, "操作成功", "操作成功"


def h_comment_add(ctx):          # comment_add: an order line's evaluation (id from order_status), else a comment as saved
    c = next((c for c in STORE.coll("comment") if c["id"] == ctx.params.get("id") and c.get("order_id")), None)
    if not c:
        return h_generic(ctx)
    c.update(contents=ctx.params.get("contents", ""), point=ctx.params.get("point", ""), time=now())
    o = next((o for o in STORE.coll("order") if o["id"] == c["order_id"]), {})
    if all(x.get("contents") is not None for x in STORE.coll("comment") if x.get("order_id") == c["order_id"]):
        o["isEvaluate"] = "0"
    return True, c, "评价成功"


def h_refunds_list(ctx):         # refunds_list (after-sale list): each request with its time, order number, amount and goods
    ok, data, msg = h_generic(ctx)
    orders = {o["id"]: o for o in STORE.coll("order")}
    rows = []
    for r in data if ok else []:
        o = orders.get(str(r.get("order_id")), {})
        lines = [l for l in o.get("goods_info") or [] if l["id"] in str(r.get("order_goods_id", "")).split(",")]
        rows.append(dict(r, time=r.get("time") or r.get("add_time", ""), order_no=o.get("order_no", ""),
                         amount=r.get("amount") or "%.2f" % sum(float(l["real_price"]) * int(l["goods_nums"]) for l in lines),
                         goods_info=lines, pay_status=r.get("pay_status", "0")))
    return ok, rows, msg


DRESS_KINDS = ("qp", "bj", "bk", "jc", "kp", "tx")


def h_dress(ctx):           # dress_list: the dress-up items grouped by their type, as dress_<type> lists
    recs = STORE.coll("dress")
    return True, {"dress_" + k: [r for r in recs if r.get("type") == k] for k in DRESS_KINDS}, "ok"


def h_commission(ctx):      # recommend_commission: the user's commission records and their totals by is_pay
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    recs = [r for r in STORE.coll("commission") if r.get("user_id") == u["user_id"]]
    total = lambda paid: "%.2f" % sum(float(r.get("commission_profit_amount") or 0)
                                      for r in recs if str(r.get("is_pay")) == paid)
    return True, {"commissionList": recs,
                  "getOrderCommissionTotal": {"pending_amount": total("0"), "finish_amount": total("1")}}, "ok"


def h_help_list(ctx):       # getHelpList: the service numbers (kefu) and the help topics, by their group
    recs = STORE.coll("help")
    topics = lambda g: [{"id": r["id"], "name": r.get("title", "")} for r in recs if r.get("group") == g]
    kf = (STORE.coll("kefu") or [{}])[0]
    return True, {"hot_tel": kf.get("hot_tel", ""), "online_consult": kf.get("online_consult", ""),
                  "registerHelpList": topics("register"), "shopHelpList": topics("shop")}, "ok"


def h_courier(ctx):         # courier_bird: the order's tracking steps as a top-level Traces list
    o = next((r for r in STORE.coll("order") if str(r.get("id")) == str(ctx.params.get("order_id"))), {})
    ctx.extra = {"Traces": o.get("traces") or []}
    return True, ctx.extra["Traces"], "ok"


def h_area_child(ctx):      # block/area_child: the bare list of the regions under aid
    ctx.raw = [r for r in STORE.coll("area") if str(r.get("parent_id")) == str(ctx.params.get("aid") or "0")]
    return True, ctx.raw, "ok"


def h_favourite(ctx):       # goods favourites, named by goods_id or gid (a comma list); the list shows the goods
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    coll = STORE.coll("favourite")
    gids = str(first(ctx.params, ("goods_id", "gid")) or "").split(",")
    mine = [r for r in coll if r.get("user_id") == u["user_id"]]
    if ctx.kind == "delete":
        for r in [r for r in mine if r.get("goods_id") in gids]:
            coll.remove(r)
        return True, "取消收藏成功", "取消收藏成功"
    if ctx.kind == "save":
        if gids[0] and not any(r.get("goods_id") == gids[0] for r in mine):
            coll.insert(0, {"id": STORE.new_id(), "user_id": u["user_id"], "goods_id": gids[0], "create_time": now()})
        return True, "收藏成功", "收藏成功"
    goods = {str(g.get("id")): g for g in STORE.coll("goods")}
    return True, paged(ctx, [dict(goods.get(r["goods_id"], {}), **r) for r in mine]), "ok"


def h_article(ctx):         # article_content: the article named by articleid
    ctx.params.setdefault("id", ctx.params.get("articleid"))
    return h_generic(ctx)


def h_partf_zsy(ctx):       # circle: the user's earnings ("partf" records' sy) per partner type, in all, and which types joined
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    recs = [r for r in STORE.coll("partf") if r.get("user_id") == u["user_id"]]
    total = lambda t: "%.2f" % sum(float(r.get("sy") or 0) for r in recs if t in (None, r.get("type")))
    joined = lambda t: "1" if any(r.get("type") == t for r in recs) else "0"     # 1: a partner of that type
    return True, {"gds_sum": total("gds"), "pps_sum": total("pps"), "pzlms_sum": total("pzlms"), "sum": total(None),
                  "gds_isstatus": joined("gds"), "pps_isstatus": joined("pps"), "isstatus": joined("pzlms")}, "ok"


def h_shop_settings(ctx):   # shopSettings sets one display setting (type = display_set); getShopSettings reads them
    u = current_user(ctx.params, ctx.headers)
    if not u:
        return False, "请先登录", "请先登录"
    coll = STORE.coll("shopsettings")
    rec = next((r for r in coll if r.get("user_id") == u["user_id"]), None)
    if not rec:
        rec = {"id": STORE.new_id(), "user_id": u["user_id"], "theme_design": "0", "theme_time": "0"}
        coll.append(rec)
    if ctx.act == "shopSettings" and ctx.params.get("type"):
        rec[ctx.params["type"]] = ctx.params.get("display_set", "")
    return True, rec, "ok"


def h_black_list(ctx):      # getBlackList: the follows the user set is_black 1 on (setFollowOtherItems, the last op of each
    u = current_user(ctx.params, ctx.headers)   # follow_id counts), as their follow records with the followed user's name and phone
    if not u:
        return False, "请先登录", "请先登录"
    black = {}
    for r in STORE.coll("followotheritems")[::-1]:
        if r.get("user_id") == u["user_id"] and r.get("op_type") == "is_black":
            black[str(r.get("follow_id"))] = r.get("op_value")
    follows = {str(f.get("id")): f for f in STORE.coll("follow")}
    black.update({i: "1" for i, f in follows.items() if f.get("is_black") == "1" and f.get("user_id") == u["user_id"] and i not in black})
    rows = []
    for fid in [i for i, v in black.items() if v == "1"]:
        f = follows.get(fid) or {"id": fid}
        who = STORE.user_by_id(f.get("focused_id") or f.get("fauser_id") or fid) or {}
        rows.append(dict(f, is_black="1", **{k: who[k] for k in ("true_name", "head_ico", "mobile", "sex") if k in who}))
    return True, paged(ctx, rows), "ok"


def h_thumb(ctx):           # userthumb: thumb_act sets user_id's like (status 1) or pass (0) of thumb_id; bythumblist:
    p, recs = ctx.params, STORE.coll("thumb")   # who liked user_id (the liker's data), eachthumblist: the mutual likes
    if ctx.act == "thumb_act":
        r = next((r for r in recs if r["user_id"] == p.get("user_id") and r["thumb_id"] == p.get("thumb_id")), None)
        if not r:
            r = {"id": STORE.new_id(), "user_id": p.get("user_id", ""), "thumb_id": p.get("thumb_id", ""), "create_time": now()}
            recs.append(r)
        r["status"] = p.get("status", "1")
        return True, r, "ok"
    me = p.get("user_id")
    rows = [r for r in recs if r["thumb_id"] == me and STORE.user_by_id(r["user_id"])]
    if ctx.act == "eachthumblist":
        rows = [r for r in rows if any(x["user_id"] == me and x["thumb_id"] == r["user_id"] and x["status"] == "1" for x in recs)]
    return True, paged(ctx, [dict(public_user(STORE.user_by_id(r["user_id"])), status=r["status"],
                                  create_time=r["create_time"]) for r in rows]), "ok"


def h_live_list(ctx):       # live_zstatus: the lives on (add_live2 stores them), all anchors', by the tab's z_status
    z = ctx.params.get("z_status")
    lives = [r for r in STORE.coll("live") if str(r.get("status", "1")) != "0"
             and (z != "voice" or str(r.get("is_type")) == "1") and (z != "is_yule" or str(r.get("is_yule")) == "1")]
    return True, paged(ctx, [dict(r, true_name=(STORE.user_by_id(r.get("user_id")) or {}).get("true_name", ""),
                                  count=r.get("count", "0")) for r in lives]), "ok"


def h_add_live(ctx):         # add_live2: the live is on (status 1: the home list enters it) and its room (the anchor's id) chats anew
    ok, rec, msg = h_generic(ctx)
    if ok:
        rec["status"] = "1"
        with WS_LOCK:
            WS_HISTORY.pop(("room", rec["user_id"]), None)
    return ok, rec, msg


def h_songs(ctx):            # querymsiuse: the songs whose title holds the searched title
    word = (ctx.params.get("title") or "").lower()
    return True, paged(ctx, [r for r in STORE.coll("msiuse") if word in r.get("title", "").lower()]), "ok"


def h_greeting(ctx):         # user_guardcontroller/greeting: a member's greeting; its say-hello socket is pushed the chat (ws_hello)
    me, other = ctx.params.get("user_id", ""), ctx.params.get("greeting_id", "")
    with WS_LOCK:
        WS_HELLO.add((me, other))
    ws_hello(me, other)
    return True, {}, "ok"


def h_end_live(ctx):         # end_live: the anchor's live is over
    for r in STORE.coll("live"):
        if str(r.get("id")) == str(ctx.params.get("live_id")):
            r["status"] = "0"
    return True, "ok", "ok"


def h_lianmai(ctx):          # co-hosting: lianmai_status sets user_id's state in live_id (0 apply, 1 on, 2 refused,
    p, recs = ctx.params, STORE.coll("lianmai")    # 3 cancelled, 4 ended, 5 invited); lianmai_list: the applicants;
    live = str(p.get("live_id", ""))               # lianmai_dq: who is on the mic now, the anchor first (the gift panel's receiver)
    if ctx.act == "lianmai_status":
        r = next((r for r in recs if r["live_id"] == live and r["user_id"] == p.get("user_id")), None)
        if not r:
            u = STORE.user_by_id(p.get("user_id"))
            if not u:
                return False, "用户不存在", "用户不存在"
            r = {"id": STORE.new_id(), "live_id": live, "user_id": u["user_id"], "true_name": u.get("true_name", ""),
                 "head_ico": u.get("head_ico", ""), "live_user": p.get("live_user", ""), "create_time": now()}
            recs.append(r)
        r["status"] = p.get("status", "0")
        return True, r, "ok"
    if ctx.act == "lianmai_list":
        return True, [r for r in recs if r["live_id"] == live and r["status"] == "0"], "ok"
    anchor = STORE.user_by_id(next((r.get("user_id") for r in STORE.coll("live") if str(r.get("id")) == live), None))
    on = [{k: u.get(k, "") for k in ("user_id", "true_name", "head_ico")} for u in [anchor] if u]
    return True, on + [r for r in recs if r["live_id"] == live and r["status"] == "1"], "ok"


def h_gift_shua(ctx):       # gift_shua: the giver's coins (balance) pay count of gift_id; too few: refused, to recharge
    p, u = ctx.params, current_user(ctx.params, ctx.headers)
    g = next((g for g in STORE.coll("gift") if str(g.get("id")) == str(p.get("gift_id"))), None)
    if not u or not g:
        return False, None, "礼物或用户不存在"
    cost = float(g.get("money") or 0) * int(p.get("count") or 1)
    if cost > balance_of(u):
        return False, None, "金币不足,请先充值"
    add_balance(u, -cost)
    rec = {"id": STORE.new_id(), "user_id": u["user_id"], "live_user_id": p.get("live_user_id", ""), "gift_id": g["id"],
           "count": p.get("count", "1"), "live_id": p.get("live_id", ""), "add_time": now()}
    STORE.coll("giftshua").insert(0, rec)
    return True, rec, "赠送成功"


def h_guard(ctx):            # queryguard: the guards of guard_id (with user_id: that user's guard of guard_id)
    p = ctx.params
    rows = [r for r in STORE.coll("guard") if str(r.get("guard_id")) == str(p.get("guard_id"))
            and (not p.get("user_id") or str(r.get("user_id")) == p["user_id"])]
    for r in rows:
        u = STORE.user_by_id(r.get("user_id")) or {}
        r.setdefault("user_true_name", u.get("true_name", ""))
        r.setdefault("user_head_ico", u.get("head_ico", ""))
    return True, paged(ctx, rows), "ok"


SPECIAL = {
    "live_zstatus": h_live_list, "end_live": h_end_live, "add_live2": h_add_live, "querymsiuse": h_songs,
    "greeting": h_greeting, "exceptCartGoodsAjax": h_cart, "queryguard": h_guard,
    "gift_shua": h_gift_shua, "lianmai_status": h_lianmai, "lianmai_list": h_lianmai, "lianmai_dq": h_lianmai,
    "article_content": h_article, "partf_zsy": h_partf_zsy, "shopSettings": h_shop_settings,
    "getShopSettings": h_shop_settings,
    "getShopHomePage": h_shop_home, "balanceTransferAccounts": h_transfer,
    "updateDevice": h_update_device,
    "cancelWithdraw": h_cancel_withdraw,
    "favourite_add": h_favourite, "addFavourite": h_favourite, "refuse_favourite": h_favourite,
    "favourite_list": h_favourite,
    "dress_list": h_dress, "recommend_commission": h_commission,
    "getHelpList": h_help_list, "courier_bird": h_courier, "area_child": h_area_child,
    "joinCart": h_cart, "cart_list": h_cart, "getCartlist": h_cart,
    "address_list": h_address_list,
    "_sendMobileCode": h_send_code, "sendAppMobileCode": h_send_code, "sendCode": h_send_code,
    "checkregcode": h_check_code, "checkRegisterPhoneCode": h_check_code, "verificationCode": h_check_code,
    "regist": h_register, "add_user": h_register,
    "login_act": h_login, "mobile_login": h_login, "multiLogin": h_login, "multi-login-sms": h_login,
    "user_log2": h_user_token,
    "is_login": h_is_registered, "appFindByPhone": h_is_registered,
    "password_edit": h_password, "user_pwd": h_password,
    "logout": h_logout,
    "userinfo": h_userinfo, "getUserInfo": h_userinfo, "user_info_wo": h_userinfo, "current": h_userinfo,
    "edit_uinfo": h_edit_user, "modifyUserInfo": h_edit_user, "modifyUserAvatar": h_edit_user,
    "ymextendup": h_ymextend, "ymextend": h_userinfo,
    "querybankcard": h_bank_cards, "getAllBankCard": h_bank_cards,
    "payments": h_balance,
    "getOauthStatus": h_oauth, "oauth_login2": h_oauth, "bind_exists_user": h_bind_user,
    "getShopExistStatus": h_shop_status,
    "addym_value": h_ym_value, "queryym_value_Top": h_ym_value,
    "visionUpdate": h_version,
    "android_code": h_app_version,
    "gopay": h_pay_password, "balance_password": h_pay_password, "checkPayPassword": h_pay_password,
    "edit_balance_password": h_pay_password, "setPayPassword": h_pay_password,
    "updatePayPassword": h_pay_password,
    "pay_new": h_pay_new,
    "getBlackList": h_black_list,
    "cart2": h_confirm_order,
    "cart3": h_make_order, "order": h_my_orders, "getComeGoOrderGoodsData": h_my_orders, "order_status": h_order_status,
    "comment_add": h_comment_add, "refunds_list": h_refunds_list,
    "goods_list": h_goods_list, "categoryList": h_category_list,
    "qianggoods": h_sale_goods, "times_qianggou": h_sale_goods, "assembleGoods": h_sale_goods, "costpoint": h_sale_goods,
    "getAssembles": h_assembles, "assemblesDetail": h_assembles, "PointLog": h_point_log, "userPointExchange": h_point_exchanges,
    "user_recommendation_yl2": h_user_cards, "user_recommendation_optimized": h_user_cards,
    "partf_gdslist": h_partf_list, "partf_ppslist": h_partf_list, "partf_pplmslist": h_partf_list,
    "pgbs_good": h_pgbs, "pgbs_fs": h_pgbs,
    "order_total": h_order_total, "order_detail": h_my_order_detail, "getOrderDetail": h_shop_order_detail,
    "ticket": h_ticket, "my_ticket": h_ticket,
    "getVIPGoods": h_vip_goods, "getMyOrderList": h_shop_orders,
    "getShopInfo": h_shop_info, "addShop": h_shop_info, "modifyShopInfo": h_shop_info, "modifyShopLogo": h_shop_info,
    "getShopOrderRevenue": h_shop_revenue, "addOrModifyGoods": h_goods_save, "getGoodsInfo": h_goods_info,
    "batchSyscGoods": h_sync_goods, "share_list": h_share_list,
    "member_point": h_member_point, "withdraw_act": h_withdraw, "withdraw_act2": h_withdraw, "applyWithdraw": h_withdraw,
    "accountLog": h_account_log, "aclog_list": h_account_log,
    "get_sign_day": h_sign, "sign_in": h_sign,
    "dynamicshow": h_dynamic, "dynamic_details": h_dynamic,
    "videoshow": h_videoshow, "thumbup": h_thumbup,
    "favorite": h_follow, "live_follow": h_follow, "favoritelist": h_follow, "favorite_list": h_follow, "byfavorite_list": h_follow,
    "thumb_act": h_thumb, "bythumblist": h_thumb, "eachthumblist": h_thumb,
    "rmation_sel": h_rmation, "rmation_status": h_rmation, "rmation_count": h_rmation,
}

# payment and billing (moving money): answer unpaid
PAY_RE = re.compile(r"^(pay|pay_new2?|dopay)$|DoPay|[Rr]echarge(Money)?$|^recharge|^applyWithdraw|withdraw_act"
                    r"|TransferAccounts|groupUpGrade|renewVIP|^zwhPay|Unionpay|memberBuy")
READ_RE = re.compile(r"^(get|query|select|sel)(?=[A-Z_]|$)|^query")
DEL_RE = re.compile(r"^del|del$|_del_|delete|remove|clear|cancel|refuse|exitClearance", re.I)
SAVE_RE = re.compile(r"add|insert|save|^set|edit|modify|update|create|join|publish|release|apply|bind|"
                     r"comment|report|thumb|favou?rite$|follow|shield|sign_in|share|remind|feedback|"
                     r"auth$|Auth$|_status$|exchange|startassemble|enterroom|gift_shua|"
                     r"codemaster$|gds_add|_act$|sync|member_point", re.I)
DETAIL_RE = re.compile(r"detail|info|_show$|content|byid|single|about|agreement|rule|kf$", re.I)
# actions whose name misleads the rules above, read from their callers
KIND = {"live_zstatus": "list", "queryguard": "list", "order_delivery": "detail", "order_total": "detail",
        "user_greet": "list", "queryshield": "detail", "ymkz": "detail", "partf_zsy": "detail",
        "getShopHomePage": "detail", "getShopSettings": "detail", "shopSettings": "save",
        "getShopOrderRevenue": "detail", "getShopDataAnalysis": "detail", "my.payments": "detail",
        "withdrawPage": "detail", "recommend_commission": "detail", "getMyShareQrcode": "detail",
        "openShopConfig": "list", "getname_get": "detail", "ifIdCardHasAlreadyRegister": "detail",
        "realNameVerify": "detail", "cart2": "detail", "cart3": "save", "myGroup": "list",
        "getComeGoOrderGoodsData": "list", "getFeeTypeInfo": "list", "getCompanyStaffByPage": "list", "userPointExchange": "list",
        "personalUserCommand": "save", "area_child": "list", "courier_bird": "detail", "getSubAccountBySysUserId": "detail",
        "getAllCompanyDeptInfo": "list",
        "getAllRechargeBill": "list"}


def classify(act, params):
    if act in KIND:
        return KIND[act]
    if re.search(r"upload", act, re.I):
        return "upload"
    if PAY_RE.search(act):
        return "pay"
    if re.search(r"(?<!ac)count", act, re.I):
        return "count"
    if DEL_RE.search(act):
        return "delete"
    if SAVE_RE.search(act) and not READ_RE.search(act) and not re.search(r"list$|List$", act):
        return "save"
    if re.search(r"list", act, re.I) or first(params, PAGE_KEYS):
        return "list"
    if DETAIL_RE.search(act) or has_id_param(params):
        return "detail"
    return "list"


class Ctx:
    pass


def route(method, host, path, query, params, headers, files):
    ctx = Ctx()
    ctx.method, ctx.host, ctx.headers, ctx.params, ctx.files = method, host, headers, params, files
    ctx.set_cookie, ctx.extra, ctx.raw = None, None, None
    ctl, act, extra = action_of(path, query)
    for k, v in extra.items():
        params.setdefault(k, v)
    ctx.ctl, ctx.act = ctl, act
    ctx.kind = classify(act, params)
    ctx.coll = collection_of(act)
    with STORE.lock:
        special = SPECIAL.get(act) or SPECIAL.get(act.rsplit(".", 1)[-1])
        if special:
            ok, data, msg = special(ctx)
        elif ctx.kind == "upload" or (files and ctx.kind not in ("pay",)):
            ok, data, msg = h_upload(ctx)
        elif ctx.kind == "pay":
            ok, data, msg = h_unpaid(ctx)
        elif ctx.coll == "users" and ctx.kind in ("list", "detail"):
            ok, data, msg = h_users(ctx)
        else:
            ok, data, msg = h_generic(ctx)
        if ok and act in RMATION_TYPE:
            ctx.params = params         # as posted: a save drops its reference keys (dynamic_id) from ctx.params
            rmation_add(ctx, RMATION_TYPE[act])
    if ok and ctl.startswith("/") and ctx.kind == "list" and isinstance(data, list):
        ctx.extra = dict(ctx.extra or {}, rows=data, total=len(data))     # paged .do lists: rows + total
    body = envelope(ctl, ok, data, msg, ctx.extra) if ctx.raw is None else ctx.raw
    log("%s %s%s -> [%s %s/%s %s] %s" % (method, host, (path + ("?" + query if query else ""))[:90],
                                         ctx.kind, ctl, act, ctx.coll, "ok" if ok else "fail: " + msg))
    return body, ctx.set_cookie

# ---------------------------------------------------------------- images

IMAGE_RE = re.compile(r"\.(png|jpe?g|gif|webp|bmp|ico)$", re.I)


def placeholder_png(key, w=64, h=64):
    c = hashlib.md5(key.encode()).digest()
    rgb = bytes((96 + c[0] % 128, 96 + c[1] % 128, 96 + c[2] % 128))
    raw = b"".join(b"\x00" + rgb * w for _ in range(h))

    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))

# ---------------------------------------------------------------- websocket chat relay

WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
WS_LOCK = threading.Lock()
WS_CONNS = []          # (group key, user id, handler)
WS_HISTORY = {}        # group key -> [items]
WS_HELLO = set()       # (user, target): members' greetings (h_greeting) not yet pushed to a say-hello socket


def ws_group(path):
    segs = [s for s in path.split("/") if s]
    if len(segs) >= 3 and segs[0] == "userChat":          # /userChat/{me}/{other}/{n}
        return ("pair",) + tuple(sorted(segs[1:3])), segs[1], segs[2]
    room = segs[1] if len(segs) > 1 else ""              # /websocket/{room}/{params}/{n}
    return ("room", room), (segs[2] if len(segs) > 2 else ""), room


def ws_send(handler, text):
    data = text.encode()
    n = len(data)
    head = b"\x81" + (bytes([n]) if n < 126 else (b"\x7e" + struct.pack(">H", n) if n < 65536
                                                    else b"\x7f" + struct.pack(">Q", n)))
    with handler.ws_lock:
        handler.connection.sendall(head + data)


def ws_read(handler):
    rf = handler.rfile
    h = rf.read(2)
    if len(h) < 2:
        return None, None
    op, n = h[0] & 0x0f, h[1] & 0x7f
    if n == 126:
        n = struct.unpack(">H", rf.read(2))[0]
    elif n == 127:
        n = struct.unpack(">Q", rf.read(8))[0]
    mask = rf.read(4) if h[1] & 0x80 else b"\0\0\0\0"
    data = bytearray(rf.read(n))
    for i in range(len(data)):
        data[i] ^= mask[i % 4]
    return op, bytes(data), h[0] & 0x80


def ws_hello(me, other):
    """The say-hello screen (its socket on the im host) sends its greeting on the first message it gets: the
    newest such socket of me to other is pushed the chat once both it is open and me's greeting is asked
    (a member's tap asks it, a non-member's doesn't)."""
    with WS_LOCK:
        socks = [h for _, m, h in WS_CONNS if m == me and getattr(h, "ws_hello", None) == other]
        if (me, other) not in WS_HELLO or not socks:
            return
        WS_HELLO.discard((me, other))
        socks[-1].ws_hello = None
        history = list(WS_HISTORY.get(("pair",) + tuple(sorted((me, other))), []))
    ws_send(socks[-1], json.dumps(history, ensure_ascii=False))


def websocket(handler, path, host):
    key = handler.headers.get("Sec-WebSocket-Key", "")
    accept = base64.b64encode(hashlib.sha1((key + WS_GUID).encode()).digest()).decode()
    handler.connection.sendall(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n"
                                "Connection: Upgrade\r\nSec-WebSocket-Accept: %s\r\n\r\n" % accept).encode())
    handler.ws_lock = threading.Lock()
    group, me, other = ws_group(path)
    SEEN[path.split("/")[1]] = {"tls": bool(handler.tunnel_host), "query": []}
    entry = (group, me, handler)
    handler.ws_hello = other if group[0] == "pair" and host.startswith("im.") else None
    with WS_LOCK:
        WS_CONNS.append(entry)
        history = list(WS_HISTORY.get(group, []))
    log("ws open %s as %s" % (path, me))
    if handler.ws_hello:
        ws_hello(me, other)
    else:
        ws_send(handler, json.dumps(history, ensure_ascii=False))
    buf = b""
    try:
        while True:
            r = ws_read(handler)
            op, data = r[0], r[1]
            if op is None or op == 8:
                try:
                    handler.connection.sendall(b"\x88\x00")
                except OSError:
                    pass
                break
            if op == 9:
                with handler.ws_lock:
                    handler.connection.sendall(b"\x8a" + bytes([len(data)]) + data)
                continue
            if op in (1, 0):
                buf += data
                if not r[2]:
                    continue
                text, buf = buf.decode("utf-8", "replace"), b""
                item = {"id": STORE.new_id(), "userId": me, "otherUserId": other if group[0] == "pair" else "",
                        "chatContent": text, "createTime": str(int(time.time() * 1000))}
                with WS_LOCK:
                    WS_HISTORY.setdefault(group, []).append(item)
                    targets = [h for g, _, h in WS_CONNS if g == group and (h is not handler or group[0] == "room")]   # a private line to the receiver (its screen shows it itself), a room's to all
                out = json.dumps([item], ensure_ascii=False)
                for h in targets:
                    try:
                        ws_send(h, out)
                    except OSError:
                        pass
    finally:
        with WS_LOCK:
            if entry in WS_CONNS:
                WS_CONNS.remove(entry)
        handler.close_connection = True
        log("ws closed %s" % path)

# ---------------------------------------------------------------- TLS for CONNECT

class Tls:
    def __init__(self, run_dir):
        self.dir = run_dir
        self.ok = False
        self.cache = {}
        self.lock = threading.Lock()
        self.truststore = os.path.join(run_dir, "truststore.jks")
        if not shutil.which("openssl"):
            print("openssl not found: https (CONNECT) is not served", flush=True)
            return
        os.makedirs(run_dir, exist_ok=True)
        self.ca_key, self.ca_pem = os.path.join(run_dir, "ca.key"), os.path.join(run_dir, "ca.pem")
        if not os.path.exists(self.ca_pem):
            self.run(["openssl", "req", "-x509", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:prime256v1",
                      "-nodes", "-keyout", self.ca_key, "-out", self.ca_pem, "-days", "3650",
                      "-subj", "/CN=backend stand-in CA", "-addext", "basicConstraints=critical,CA:TRUE",
                      "-addext", "keyUsage=critical,keyCertSign,cRLSign"])
        if not os.path.exists(self.truststore) and shutil.which("keytool"):
            self.run(["keytool", "-importcert", "-noprompt", "-alias", "backend-stand-in", "-file", self.ca_pem,
                      "-keystore", self.truststore, "-storepass", "changeit", "-storetype", "JKS"])
        self.ok = True

    @staticmethod
    def run(cmd):
        subprocess.run(cmd, check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

    def context(self, host):
        with self.lock:
            if host in self.cache:
                return self.cache[host]
            safe = re.sub(r"[^\w.-]", "_", host)
            key, csr, pem, ext = (os.path.join(self.dir, safe + s) for s in (".key", ".csr", ".pem", ".ext"))
            if not os.path.exists(pem):
                san = ("IP:" if re.match(r"^[\d.]+$", host) else "DNS:") + host
                with open(ext, "w") as f:
                    f.write("subjectAltName=%s\nbasicConstraints=CA:FALSE\nextendedKeyUsage=serverAuth\n" % san)
                self.run(["openssl", "req", "-new", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:prime256v1",
                          "-nodes", "-keyout", key, "-out", csr, "-subj", "/CN=" + host])
                self.run(["openssl", "x509", "-req", "-in", csr, "-CA", self.ca_pem, "-CAkey", self.ca_key,
                          "-set_serial", str(random.randint(1, 2 ** 62)), "-days", "825", "-extfile", ext,
                          "-out", pem])
            ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
            ctx.load_cert_chain(pem, key)
            self.cache[host] = ctx
            return ctx


TLS = None

# ---------------------------------------------------------------- HTTP

def log(s):
    print(time.strftime("%H:%M:%S ") + s, flush=True)


def parse_body(headers, body):
    params, files = {}, []
    ctype = headers.get("Content-Type", "")
    if not body:
        return params, files
    if "multipart/form-data" in ctype:
        m = re.search(r"boundary=\"?([^\";]+)", ctype)
        if m:
            for part in body.split(b"--" + m.group(1).encode()):
                head, _, val = part.partition(b"\r\n\r\n")
                disp = re.search(rb'name="([^"]*)"(?:; filename="([^"]*)")?', head)
                if not disp:
                    continue
                if disp.group(2) is not None:
                    files.append(disp.group(2).decode("utf-8", "replace") or "file")
                else:
                    params[disp.group(1).decode()] = val[:-2].decode("utf-8", "replace") if val.endswith(b"\r\n") \
                        else val.decode("utf-8", "replace")
        return params, files
    text = body.decode("utf-8", "replace")
    if "json" in ctype or text.lstrip().startswith("{"):
        try:
            obj = json.loads(text)
            if isinstance(obj, dict):
                return {k: v if isinstance(v, str) else json.dumps(v) if isinstance(v, (dict, list)) else str(v)
                        for k, v in obj.items()}, files
        except ValueError:
            pass
    if "x-www-form-urlencoded" in ctype or "=" in text:
        return dict(parse_qsl(text, keep_blank_values=True)), files
    files.append("body")           # a raw file body (postFile)
    return params, files


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    tunnel_host = None

    def log_message(self, fmt, *args):
        pass

    def read_body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            out = b""
            while True:
                n = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if n == 0:
                    while self.rfile.readline().strip():
                        pass
                    return out
                out += self.rfile.read(n)
                self.rfile.readline()
        n = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(n) if n else b""

    def do_CONNECT(self):
        host = self.path.rsplit(":", 1)[0]
        if not TLS or not TLS.ok:
            self.send_error(501, "TLS not available")
            return
        self.send_response(200, "Connection Established")
        self.end_headers()
        self.wfile.flush()
        try:
            conn = TLS.context(host).wrap_socket(self.connection, server_side=True)
        except (ssl.SSLError, OSError, subprocess.CalledProcessError) as e:
            log("TLS with %s failed: %s" % (host, e))
            self.close_connection = True
            return
        self.connection = conn
        self.rfile = conn.makefile("rb")
        self.wfile = socketserver._SocketWriter(conn)
        self.tunnel_host = host
        self.close_connection = False

    def answer(self):
        raw = self.path
        if re.match(r"^(https?|wss?)://", raw, re.I):
            u = urlsplit(raw)
            host, path, query = u.netloc, u.path or "/", u.query
        else:
            host = self.tunnel_host or self.headers.get("Host", "")
            path, _, query = raw.partition("?")
        body = self.read_body()
        if self.headers.get("Upgrade", "").lower() == "websocket":
            websocket(self, path, host)
            return
        if path.startswith("/_stub/codes"):
            q = dict(parse_qsl(query))
            data = {m: c for m, c in STORE.codes.items() if not q.get("mobile") or m == q["mobile"]}
            return self.send(200, "application/json", json.dumps(data).encode())
        if path.startswith("/_stub/seen"):
            data = SEEN.get(dict(parse_qsl(query)).get("action"), {})
            return self.send(200, "application/json", json.dumps(data).encode())
        if self.command in ("GET", "HEAD") and (IMAGE_RE.search(path) or IMAGE_RE.search(query)
                                                and not re.search(r"(?:^|&)(action|m)=", query)
                                                and action_of(path, query)[1] not in SPECIAL):   # an action with a picture's URL as a value is an action
            return self.send(200, "image/png", placeholder_png(host + path))
        if re.search(r"\.(mp4|mp3|amr|aac|m4a|apk|3gp)$", path, re.I):
            return self.send(404, "text/plain", b"no media in the stand-in")
        params = dict(parse_qsl(query, keep_blank_values=True)) if not query.startswith("/") else \
            dict(parse_qsl(query.partition("?")[2], keep_blank_values=True))
        SEEN[action_of(path, query)[1]] = {"tls": bool(self.tunnel_host), "query": sorted(params)}
        bparams, files = parse_body(self.headers, body)
        params.update(bparams)
        reply, cookie = route(self.command, host, path, query, params, self.headers, files)
        self.send(200, "application/json;charset=utf-8", json.dumps(reply, ensure_ascii=False).encode(),
                  cookie)

    def send(self, status, ctype, data, cookie=None):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        if cookie:
            self.send_header("Set-Cookie", cookie)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = do_HEAD = answer

    def do_OPTIONS(self):
        self.send(200, "text/plain", b"")


class Server(socketserver.ThreadingTCPServer):
    daemon_threads = True
    allow_reuse_address = True


def main(argv=None):
    global STORE, TLS
    ap = argparse.ArgumentParser(description="backend stand-in (HTTP proxy answering for the app's servers)")
    ap.add_argument("--port", type=int, default=8099)
    ap.add_argument("--seed", default=os.path.join(HERE, "seed.json"))
    ap.add_argument("--run-dir", default=os.path.join(HERE, ".run"))
    a = ap.parse_args(argv)
    with open(a.seed, encoding="utf-8") as f:
        STORE = Store(json.load(f))
    TLS = Tls(a.run_dir)
    srv = Server(("127.0.0.1", a.port), Handler)
    print("backend stand-in on 127.0.0.1:%d (seed %s)" % (a.port, a.seed), flush=True)
    if TLS.ok:
        print("truststore: %s (password changeit)" % TLS.truststore, flush=True)
    print("JVM: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=%d -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=%d"
          " -Djavax.net.ssl.trustStore=%s -Djavax.net.ssl.trustStorePassword=changeit"
          % (a.port, a.port, TLS.truststore), flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
