/*
 * Stand-in for the tax bureau's back end (the servers behind TaxServiceApi, the gateway, the
 * upload/download service and the two update checks), which cannot be reached here. A small HTTP
 * server on 127.0.0.1 (JDK com.sun.net.httpserver) answers every address the app builds with JSON in
 * the shape of the bean its caller parses, computed from the request and from an in-memory store
 * seeded from seed.json (path: system property "yst.seed", else
 * stubs/net/velnetix/stub/server/seed.json under the working directory). Seed strings "@d-N",
 * "@m-N", "@M-N" (or +N) become the date N days from today, or the first or the last day of the
 * month N months away.
 * Fields whose name starts with "_" are kept in the store only and never sent.
 *
 * Addresses: base/api/<method>?..., base/gateway/<pingJk*> (form or multipart POST with BEANID),
 * base/upload[/testFpsb] (multipart), base/download?id=, base/upgrade/getNewVer.json, base/<path>/<file id>,
 * base/api/update.php. A request carrying BEANID is answered by its BEANID (kept as written),
 * otherwise by the last path segment.
 *
 * Method or BEANID              -> answer (bean)
 * login                         -> LoadingBeanList: data, LOGINLIST, TREELIST (period = last month);
 *                                  unknown id or wrong password: code 0, msg, no data
 * logout                        -> BasicInfoBean code 1 (0: unknown taxpayer)
 * registerDevice                -> BaseBean code 1, device kept (0: unknown taxpayer)
 * boUpdateQyyhPassword          -> BaseBean code 1, password changed (0: unknown user, wrong old one)
 * boYjfk                        -> Advice, feedback kept (code 0 without NR)
 * boDownloadRzs                 -> ThreedesBean Code "0", data.cert = the taxpayer's PKCS12 (empty
 *                                  password) as Base64, DESede/ECB-encrypted with KEY when sent
 *                                  ("1": unknown taxpayer, "2": bad KEY)
 * boLoginSctx (multipart)       -> UploadPhotoBean data = file id, user's TXID set (400: no file)
 * download                      -> the stored bytes (404: unknown id)
 * upload (multipart, no BEANID) -> {code 1, data: file ids}
 * countWdxxjl                   -> PushNumBean unread counts by YWLX 10..13 (0: unknown taxpayer)
 * queryXxjlList                 -> PushMessageBean rows of busType, YDZT per taxpayer, range1..range2
 * queryXxjlmx / updateYdzt      -> PushMessageDetail / BaseBean, marks read (0: unknown message)
 * queryKhdbb, update.php        -> UpdadeBean {result "0", info: version record, FULL_APP_URL}
 * getNewVer.json                -> VersionInfo code 200, data {version, url (base/upgrade/<file>), descs, os}
 * queryZqrl                     -> CalendarBeanList deadline (SBQX) of tax type taxType in month zqrq
 * initWssb, initXgmWssb, initXgmFb1Wssb, initXgmFb2Wssb, initXgmJmmxWssb
 *                               -> MessageList / MessageXGMOneList / MessageXGMFourList /
 *                                  MessageScaleTaxList: code 0, HEAD.SBBZT, saved or blank BODY, LJS
 *                                  (year's declared sums), YMKZ (-1: no taxpayer or period)
 * boSaveWssb, boXgmFb2SaveWssb, boXgmFb1SaveWssb, boXgmJmmxSaveWssb -> BasicInfoBean code 1, DATA.BODY kept
 * boXgmSaveWssb                 -> code 49; all saves: -1 once declared, 0 without DATA
 * postBeanRequest boDeleteWssb  -> code 2; boXgmDeleteWssb, boRwqZl4TgiwehIgos, boEatCk2KtjyhkUaee
 *                                  -> code 50; the form (by sbbxh) is cleared; -1 once declared
 * submitSbWssb, buildYstUrl     -> BasicInfoBean code 3 + SBJG_MS, a filing with the tax due (last
 *                                  BODY row) is kept; 0: main table not saved; -1: already declared
 * querySbjgcx / querySbjgcxTyped-> Tax_queryBeanList dataList by filing date / by period
 * queryKkjgcx                   -> Tax_deductionBeanList by period
 * submitKkWssb                  -> SaveDebitBeanList code 1 + INFO_MESSAGE, unpaid filings paid
 *                                  (0: nothing due or no tripartite agreement SFXYH)
 * querySskkcxWssb               -> QueryDebitBeanList KKCXLIST of unpaid filings
 * queryDzsphm                   -> DzsphmBean code 0 + DZSPHM for unpaid YZPZXH (paperType), else -2
 * buildYljyKktnhhqUrl           -> SNBean tn for a known DZSPHM (snType), else tn ""
 * printLsWssb                   -> HistoryDataPrintBean BODY of the saved main table
 * boSBZFWssb                    -> BasicInfoBean code 1, unpaid filings of the periods removed,
 *                                  a 050014 application kept (-1: paid, 0: none found)
 * queryJmxmWssb                 -> LineItemList code 1, BODY of reduction items
 * queryNsrxxWssq                -> BasicMessageBeanList data [taxpayer] (-1: unknown)
 * queryNsrAndJbrxxWssq          -> TaxpayersHandlingBean data {nsrxx, jbrxx}
 * queryWssqDataRange, queryApplicationList, queryWssqData
 *                               -> ApplicationInfoBeanList / Related_applicationList of ywDm ("" = all)
 * boSaveWssqDataWssq            -> BasicInfoBean code 1 + id (new 010005 application; 0: no item)
 * boUpLoadDazlWssq (multipart)  -> {code 1}, files kept with the application (400: no file or YWSQ_ID)
 * queryDazl                     -> OnlineUploadBeanList documents of ywDm
 * queryBlxz / queryYbslWssq     -> CondApplyBean data.result = conditions / acceptance notes HTML
 * queryProgressWssq             -> CheckProgressBean nodes passed by the application
 * queryFwpjWssq / boSaveFwpjWssq-> UserRatingBean / BasicInfoBean code 0 + data.result, SFPJ "1"
 * queryCkzhKhyhWssq, queryCkzhXzqhWssq, queryCkzhYywdWssq -> BankBeanList banks / regions / branches
 * boCkzhzhbgSaveDataWssq        -> BasicInfoBean code 1, accounts added/closed, 010017 application
 * queryBankLines / queryBankDetails -> BankLineBean / BankDetailsBean the taxpayer's accounts
 * boWtkkSaveWssqDataWssq        -> PrincipalDeductionBean code 1, data.result, SFXYH "Y", 050012
 * queryFpkjqkWssq, queryWyjZzsfpByNsrsbh, queryFpNameWssq, queryWyjZzsfpxxByNsrsbhFpzl,
 * queryFpyjJdcx                 -> FPYanjiu*Bean / MortemBeanList from the invoice stocks held
 * boFpyjSaveWssqDataWssq        -> BasicInfoBean code 1, verified numbers leave the stock, 030002
 * queryFplgxx, queryFplyFpzl    -> IoviceBeanList / FPLingYongZLBean the approved invoice kinds
 * queryFplyDefpzgxe / queryFplyDefpjc -> FPLingYongZGXE limit / FPLingYongJCDE limit minus applied
 * queryFplgLgdcx                -> ConsumingOutletsBeanList outlets under swjgDm
 * boFplgDataSaveWSSQ            -> InvoiceReceiptSaveBean text, a 030003 application with its rows (JE = BS x FPME x 50)
 * queryFplgLsjlcx / queryFplgYwmx -> InvoiceRecepitBeanList / InvoiceRecipientDetailsBeanList
 * queryZzsfpWssq, queryZzsfpByNsrsbh, queryZzsfpByNsrsbhFpdm -> FindTax2ReceiptBean /
 *                                  FindTaxReceiptBean / ByFindTaxValueBean
 * saveZzszpWssqData (030011), saveJddefpWssqData (030003) -> BasicInfoBean code 1 + id, quantities
 *                                  of the approved kinds updated (0: unknown taxpayer, no kind)
 * queryFpcxYzm                  -> PNG captcha for id verifyCode (single use)
 * queryFpcx                     -> InvoiceBeanList: -4 bad captcha, -1 missing code/number,
 *                                  data.code "0" buyer of the stock / "2" the invoice / "4" none
 * queryFpcxCjlr                 -> InvoiceLotteryBean data.code 3 none, 0 not normal, 4 mismatch,
 *                                  2 already entered, 1 entered now
 * testFpsb (multipart image)    -> InvoiceQueryBean the invoice whose number the upload names (its
 *                                  name, bytes or a QR code in the image)
 * queryNsrYyqxYyph              -> ReservationBean Code "0" + latest booking; "1" "该纳税人不存在"
 * queryJhtFqbhlbYyph            -> AreaBeanList districts
 * queryAllBsqyYyphByLocation / ByPage -> BookingServiceBeanList halls with JL km / by keyword
 * querySwfjBsqyYyph, queryBsqyYyywYyph -> AreaServiceBeanList / DesignatedAreaBeanList of the hall
 * queryBsqyYwYfSyyys / queryBsqyYwSdSyyys -> ServiceDateBeanList next 7 days / ServiceTimeBeanList
 *                                  slots with booked counts
 * queryNsrxxYyph                -> TaxpayerBeanList Data (taxpayer's booking identity)
 * boCreateYyYyph                -> BookingResulteBean Code "0" booking kept; "1" unknown taxpayer,
 *                                  "-1" incomplete, "2" slot full, "3" already booked that day
 * queryAllYyjlBookedByNsr       -> ServiceHistoryBean Data.result, pageIndex/pageSize
 * cancelYyjlBooked              -> ServiceCancelBean Code "0", state "2"; "1" unknown, "2" not active
 * queryWzwd / queryWdDoc        -> ZhengCeList of columnId (keyword) / one document
 * queryZcfgList / queryZcfgDoc  -> TaxCodeBeanList by FL (code "0") or keyword / TaxCodeDetailsBean
 * queryBsznJdcxList, queryBsznList, queryBsznDoc -> GuideNodeBeanList / TaxGuideBeanList /
 *                                  TaxGuideDetailsBean
 * queryNszxList / queryNszxDoc  -> ConsultationList (keyword) / one consultation
 * pingJkGateway                 -> UnitBeanList tax offices
 * boNszxAdd                     -> Zixun code 1 + NSZX_ID, question kept (0: no title/content/office)
 * queryTsjbSwjg                 -> TaxComplaintBeanList offices by keyword
 * boTsjb (multipart)            -> {code 1}, complaint and files kept (400: no title/content/office)
 * queryWsdcList / queryWsdcWtxx -> OnlieSurveyBeanList data (open), dataLS (past) / dataMX rows
 * submitWsdcSurvey              -> BackQuestionBeanList code 10; -8 same address again; -1 unknown
 * Any other name: 404 {code -1}. Bad numbers or dates in a request: {code -1, msg}.
 */
package net.velnetix.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer implements HttpHandler {
	private static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
	private static final String[] NODES = { "开始", "受理", "结束" }, NEXT = { "受理", "结束", "无" }, TYPE = { "0", "1", "9" };
	private final HttpServer http;
	private final Map<String, List<Map<String, Object>>> db = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final Map<String, String> captchas = new HashMap<>();
	private final Set<String> reads = new HashSet<>();
	/** The request being answered: its parameters, its uploaded files {field, file name, bytes}, its sender. */
	private Map<String, String> P;
	private List<Object[]> F;
	private String ip;
	private int seq = 1000;

	/** Thrown to answer with an HTTP error status. */
	static class Http extends RuntimeException {
		final int status;

		Http(int status, String msg) {
			super(msg);
			this.status = status;
		}
	}

	private StubServer(int port) throws IOException {
		String seed = System.getProperty("yst.seed", "stubs/net/velnetix/stub/server/seed.json");
		Map<String, List<Map<String, Object>>> s = G.fromJson(new String(Files.readAllBytes(Paths.get(seed)), UTF_8),
				new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
		for (Map.Entry<String, List<Map<String, Object>>> e : s.entrySet())
			db.put(e.getKey(), (List<Map<String, Object>>) dates(e.getValue()));
		for (Map<String, Object> f : t("files"))
			files.put(s(f, "id"), s(f, "text").getBytes(UTF_8));
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this);
		http.start();
	}

	/** Starts the server on 127.0.0.1; port 0 takes any free port. */
	public static StubServer start(int port) throws IOException {
		return new StubServer(port);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The text of the captcha last drawn for an id, as a tester reads it off the image. */
	public synchronized String captcha(String id) {
		return captchas.get(id);
	}

	/** A copy of the rows the store keeps under a name, for a tester to look into. */
	public synchronized List<Map<String, Object>> table(String name) {
		return new ArrayList<Map<String, Object>>(t(name));
	}

	public static void main(String[] args) throws IOException {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Stand-in tax server listening on http://127.0.0.1:" + s.port());
	}

	@Override
	public void handle(HttpExchange x) throws IOException {
		int status = 200;
		byte[] body;
		String type = "application/json; charset=UTF-8";
		synchronized (this) {
			try {
				read(x);
				String path = x.getRequestURI().getPath();
				String key = P.containsKey("BEANID") ? P.get("BEANID") : path.substring(path.lastIndexOf('/') + 1);
				Object r = answer(key);
				if (r instanceof byte[]) {
					body = (byte[]) r;
					type = key.equals("queryFpcxYzm") ? "image/png" : "application/octet-stream";
				} else
					body = json(r);
			} catch (Http e) {
				status = e.status;
				body = json(ok(-1, e.getMessage()));
			} catch (RuntimeException e) {
				body = json(ok(-1, "请求参数有误: " + e));
			}
		}
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, body.length);
		x.getResponseBody().write(body);
		x.close();
	}

	// ---- the answers ----

	private Object answer(String k) throws IOException {
		String n = p("nsrsbh"), today = today();
		Map<String, Object> u = user(n), r;
		List<Map<String, Object>> l = new ArrayList<>();
		switch (k) {
		// account, device, feedback, avatar, files
		case "login":
			for (Map<String, Object> a : t("users"))
				if (p("userName").equals(a.get("DLMC")) || p("userName").equals(a.get("NSRSBH")))
					u = a;
			if (u == null || p("userName").isEmpty())
				return ok(0, "该纳税人不存在");
			if (!p("password").equals(u.get("_pw")))
				return ok(0, "识别号或密码有误,请重新输入!");
			for (Object o : (List<?>) u.get("_tree"))
				l.add(m(o, "NSRSBH", u.get("NSRSBH"), "SSSQ_Q", "" + month(-1), "SSSQ_Z", "" + month(0).minusDays(1)));
			return ok(1, "登录成功", "data", u, "LOGINLIST", Collections.singletonList(u), "TREELIST", l);
		case "logout":
			return u == null ? ok(0, "纳税人不存在") : ok(1, "已退出登录");
		case "registerDevice":
			if (!n.isEmpty() && u == null)
				return ok(0, "纳税人不存在");
			t("devices").add(m(P, "time", now()));
			return ok(1, "注册成功");
		case "boUpdateQyyhPassword":
			u = first("users", "USERID", p("YHID"));
			if (u == null)
				return ok(0, "用户不存在");
			if (!p("PASSWORD_OLD").equals(u.get("_pw")))
				return ok(0, "原密码错误");
			if (p("PASSWORD_R").isEmpty())
				return ok(0, "新密码不能为空");
			u.put("_pw", p("PASSWORD_R"));
			return ok(1, "密码修改成功");
		case "boYjfk":
			if (p("NR").trim().isEmpty())
				return ok(0, "反馈内容不能为空");
			t("feedback").add(r = m(null, "NR", p("NR"), "FKRSH", p("FKRSH"), "FKRDH", p("FKRDH"), "FKRYX", p("FKRYX")));
			return m(r, "code", 1, "msg", "反馈成功");
		case "boLoginSctx":
			List<String> ids = store();
			if (ids.isEmpty())
				throw new Http(400, "未上传文件");
			if ((u = first("users", "DLMC", p("USERNAME"))) != null)
				u.put("TXID", ids.get(0));
			return ok(1, "上传成功", "data", ids.get(0));
		case "boDownloadRzs":
			if ((u = user(p("NSRSBH"))) == null)
				return m(null, "Code", "1", "Msg", "纳税人不存在");
			String cert = s(u, "_p12");
			if (!p("KEY").isEmpty())
				try {
					Cipher des = Cipher.getInstance("DESede/ECB/PKCS5Padding");
					des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(p("KEY")), "DESede"));
					cert = Base64.getEncoder().encodeToString(des.doFinal(cert.getBytes(UTF_8)));
				} catch (GeneralSecurityException e) {
					return m(null, "Code", "2", "Msg", "密钥无效");
				}
			return m(null, "Code", "0", "Msg", "", "data", m(null, "cert", cert));
		case "upload":
			return ok(1, "上传成功", "data", store());
		case "download":
			byte[] b = files.get(p("id"));
			if (b == null)
				throw new Http(404, "文件不存在");
			return b;
		// push messages
		case "countWdxxjl":
			if (user(p("nsid")) == null)
				return ok(0, "纳税人不存在");
			int[] c = new int[14];
			for (Map<String, Object> a : msgs(p("nsid")))
				if (!"1".equals(a.get("YDZT")))
					c[Integer.parseInt(s(a, "YWLX"))]++;
			return ok(1, "", "data", m(null, "total", "" + (c[10] + c[11] + c[12] + c[13]), "YWLX_10", "" + c[10], "YWLX_11",
					"" + c[11], "YWLX_12", "" + c[12], "YWLX_13", "" + c[13]));
		case "queryXxjlList":
			for (Map<String, Object> a : msgs(n))
				if (p("busType").equals(a.get("YWLX")))
					l.add(a);
			l.sort((a, z) -> s(z, "FSSJ").compareTo(s(a, "FSSJ")));
			return ok(1, "", "data", pg(l));
		case "queryXxjlmx":
		case "updateYdzt":
			String id = k.equals("updateYdzt") ? p("nsid") : n;
			for (Map<String, Object> a : msgs(id))
				if (p("tzxxDm").equals(a.get("TZXX_DM"))) {
					if (k.equals("updateYdzt"))
						reads.add(id + "|" + p("tzxxDm"));
					return ok(1, "", "data", a);
				}
			return ok(0, "消息不存在");
		// update checks
		case "queryKhdbb":
		case "update.php":
			r = t("version").get(0);
			return m(null, "code", "0", "msg", "", "result", "0", "APP_SIZE", r.get("APP_SIZE"), "info",
					m(r, "FULL_APP_URL", base() + "/download?id=" + r.get("_file")));
		case "getNewVer.json":
			r = t("version").get(0);
			return ok(200, "", "data", m(null, "version", r.get("APP_BBH"), "url", base() + "/upgrade/" + r.get("_file"),
					"descs", r.get("BZ"), "os", p("os")));
		// declarations
		case "queryZqrl":
			LocalDate d = LocalDate.parse(p("zqrq").substring(0, 7) + "-01");
			for (Map<String, Object> a : where("calendar", "ZSXM_DM", p("taxType"))) {
				LocalDate e = s(a, "_day").equals("last") ? d.plusMonths(1).minusDays(1) : d.withDayOfMonth(Integer.parseInt(s(a, "_day")));
				l.add(m(a, "ND", "" + d.getYear(), "YF", "" + d.getMonthValue(), "SBQX", "" + e, "JKQX", "" + e, "NDQJ_SBQX",
						d.getYear() + "-05-31"));
			}
			return ok(1, "", "data", l);
		case "initWssb":
		case "initXgmWssb":
		case "initXgmFb1Wssb":
		case "initXgmFb2Wssb":
		case "initXgmJmmxWssb":
			r = ret(n, p("sssqQ"), p("sssqZ"));
			if (r == null)
				return ok(-1, "未找到纳税人或申报所属期");
			String bz = p("sbbzlDm"), xh = r.get("_k") + bz;
			Map<String, Object> head = m(u, "SBBXH", xh, "SBBZL_DM", bz, "SBBZT", r.get("SBBZT"), "SSSQ_Q", r.get("SSSQ_Q"), "SSSQ_Z",
					r.get("SSSQ_Z"), "TBRQ", today, "DHHM", u.get("LXDH"), "FDDBR_XM", u.get("FDDBRMC"));
			return m(head, "code", 0, "msg", "", "HEAD", head, "BODY", form(r, bz), "LJS", ljs(r, bz), "YMKZ", u.get("_ymkz"));
		case "boSaveWssb":
		case "boXgmSaveWssb":
		case "boXgmFb1SaveWssb":
		case "boXgmFb2SaveWssb":
		case "boXgmJmmxSaveWssb":
			r = ret(p("NSRSBH"), p("SSSQ_Q"), p("SSSQ_Z"));
			if (r == null)
				return ok(0, "纳税人或所属期有误");
			if (s(r, "SBBZT").compareTo("2") >= 0)
				return ok(-1, "已申报,不允许修改数据!");
			Map<String, Object> data = G.fromJson(p("DATA").isEmpty() ? "{}" : p("DATA"), new TypeToken<Map<String, Object>>() {}.getType());
			if (!(data.get("BODY") instanceof List))
				return ok(0, "申报数据不能为空");
			forms(r).put(p("SBBZL_DM"), data.get("BODY"));
			if (k.equals("boSaveWssb") || k.equals("boXgmSaveWssb"))
				r.put("SBBZT", "1");
			return ok(k.equals("boXgmSaveWssb") ? 49 : 1, "保存成功");
		case "boDeleteWssb":
		case "boXgmDeleteWssb":
		case "boRwqZl4TgiwehIgos":
		case "boEatCk2KtjyhkUaee":
			xh = p("sbbxh");
			r = xh.length() < n.length() + 16 ? null
					: ret(n, iso(xh.substring(n.length(), n.length() + 8)), iso(xh.substring(n.length() + 8, n.length() + 16)));
			if (r == null)
				return ok(0, "申报序号有误");
			if (s(r, "SBBZT").compareTo("2") >= 0)
				return ok(-1, "已申报,不允许删除数据!");
			forms(r).remove(xh.substring(n.length() + 16));
			if (k.equals("boDeleteWssb") || k.equals("boXgmDeleteWssb"))
				r.put("SBBZT", "0");
			return ok(k.equals("boDeleteWssb") ? 2 : 50, "删除成功");
		case "submitSbWssb":
		case "buildYstUrl":
			r = ret(n, p("sssqQ"), p("sssqZ"));
			if (r == null)
				return ok(0, "未找到纳税人或申报所属期");
			if (s(r, "SBBZT").compareTo("2") >= 0)
				return ok(-1, "本期已申报,不能重复申报!");
			List<?> main = (List<?>) (forms(r).containsKey("101014001") ? forms(r).get("101014001") : forms(r).get("101012011"));
			if (main == null || main.isEmpty())
				return ok(0, "申报主表未保存,请先保存!");
			Map<?, ?> last = (Map<?, ?>) main.get(main.size() - 1);
			double se = num(last.get("BQS_YSFW")) + num(last.get("BQS_YSHWJLW"));
			r.put("SBBZT", "2");
			t("filings").add(0, r = m(null, "NSRSBH", n, "DJXH", u.get("DJXH"), "NSRLX_DM", p("nsrlxDm"), "NSRLX_MC", "增值税纳税人",
					"SBRQ", today, "SBXMMC", "增值税", "SSSQ_Q", p("sssqQ"), "SSSQ_Z", p("sssqZ"), "YZPZXH", "YZ" + id(), "ZSPM_DM",
					"101017101", "ZSPM_MC", "商业", "SBJG_DM", "0", "SBJG_MS", "申报成功", "_se", money(se), "_paid", se > 0 ? "0" : "1"));
			return ok(3, "申报成功", "SBJG_MS", "申报成功，本期应纳税额" + money(se) + "元", "data", m(null, "result", r.get("YZPZXH")));
		case "querySbjgcx":
		case "querySbjgcxTyped":
			boolean byDate = k.equals("querySbjgcx");
			String from = byDate ? p("startDate") : p("sssqQ"), to = byDate ? p("endDate") : p("sssqZ");
			for (Map<String, Object> a : where("filings", "NSRSBH", n))
				if (byDate ? s(a, "SBRQ").compareTo(from) >= 0 && s(a, "SBRQ").compareTo(to) <= 0
						: s(a, "SSSQ_Q").compareTo(from) >= 0 && s(a, "SSSQ_Z").compareTo(to) <= 0)
					l.add(m(a, "ROW1", "" + (l.size() + 1), "SBRQ", a.get("SBRQ") + " 00:00:00"));
			return ok(1, "", "dataList", l);
		case "queryKkjgcx":
			for (Map<String, Object> a : where("deductions", "NSRSBH", n))
				if (s(a, "SSSQ_Q").compareTo(p("startDate")) >= 0 && s(a, "SSSQ_Z").compareTo(p("endDate")) <= 0)
					l.add(a);
			return ok(1, "", "data", l);
		case "submitKkWssb":
			for (Map<String, Object> a : unpaid(n))
				if ((p("sssqQ").isEmpty() || p("sssqQ").equals(a.get("SSSQ_Q"))) && (p("sssqZ").isEmpty() || p("sssqZ").equals(a.get("SSSQ_Z"))))
					l.add(a);
			if (l.stream().anyMatch(a -> p("zsxmDm").equals(a.get("ZSPM_DM"))))
				l.removeIf(a -> !p("zsxmDm").equals(a.get("ZSPM_DM")));
			if (l.isEmpty())
				return ok(0, "没有需要扣款的申报记录", "INFO_MESSAGE", "没有需要扣款的申报记录");
			if (!"Y".equals(u.get("SFXYH")))
				return ok(0, "未签订委托划缴协议,不能扣款", "INFO_MESSAGE", "未签订委托划缴协议,不能扣款");
			se = 0;
			for (Map<String, Object> a : l) {
				a.put("_paid", "1");
				se += num(a.get("_se"));
				t("deductions").add(0, m(a, "KKRQ", today, "KKJG_DM", "0", "KKJG_MS", "扣款成功", "LSH", "K" + id(), "SPHM", "SP" + id(), "SJSE", a.get("_se")));
				if ((r = ret(n, s(a, "SSSQ_Q"), s(a, "SSSQ_Z"))) != null && s(r, "SBBZT").equals("2"))
					r.put("SBBZT", "3");
			}
			return ok(1, "扣款成功", "INFO_MESSAGE", "扣款成功,共扣缴税款" + money(se) + "元", "NSRSBH", n, "KKJG_DM", "0");
		case "querySskkcxWssb":
			for (Map<String, Object> a : unpaid(n))
				if (p("nsrlxDm").isEmpty() || p("nsrlxDm").equals(a.get("NSRLX_DM")))
					l.add(m(a, "KKBZ", "N", "KKJG_MS", "未扣款", "NSQX", "06"));
			return ok(1, "", "KKCXLIST", l);
		case "queryDzsphm":
			for (Map<String, Object> a : unpaid(n))
				if (p("paperType").equals(a.get("YZPZXH"))) {
					a.putIfAbsent("_dz", "DZ" + id());
					return ok(0, "", "DZSPHM", a.get("_dz"), "YZPZXH", a.get("YZPZXH"), "NSRSBH", n);
				}
			return ok(-2, "查询不到应征欠税信息");
		case "buildYljyKktnhhqUrl":
			for (Map<String, Object> a : unpaid(n))
				if (p("snType").equals(a.get("_dz"))) {
					a.put("_tn", "TN" + id());
					return ok(0, "", "tn", a.get("_tn"));
				}
			return ok(-1, "订单号获取失败", "tn", "");
		case "printLsWssb":
			r = first("returns", "_k", p("sbbxh").length() >= n.length() + 16 ? p("sbbxh").substring(0, n.length() + 16) : "");
			Object rows = r == null ? null : forms(r).get(p("sbbzlDm"));
			if (rows == null && r != null)
				rows = forms(r).containsKey("101014001") ? forms(r).get("101014001") : forms(r).get("101012011");
			return ok(0, "", "NSRSBH", n, "SBBXH", p("sbbxh"), "SSSQ_Q", p("sssqQ"), "SSSQ_Z", p("sssqZ"), "BODY", rows == null ? l : rows);
		case "boSBZFWssb":
			n = p("NSRSBH");
			String[] qs = p("SSSQ_Q").split(","), zs = p("SSSQ_Z").split(",");
			for (int i = 0; i < qs.length && i < zs.length; i++)
				for (Map<String, Object> a : where("filings", "NSRSBH", n, "SSSQ_Q", qs[i], "SSSQ_Z", zs[i]))
					if (p("ZSPM_DM").isEmpty() || p("ZSPM_DM").equals(a.get("ZSPM_DM")))
						l.add(a);
			if (l.isEmpty())
				return ok(0, "未查到可删除的申报表!");
			if (l.stream().anyMatch(a -> "1".equals(a.get("_paid")) && num(a.get("_se")) > 0))
				return ok(-1, "已缴款的申报表不允许删除!");
			for (Map<String, Object> a : l) {
				t("filings").remove(a);
				if ((r = ret(n, s(a, "SSSQ_Q"), s(a, "SSSQ_Z"))) != null)
					r.put("SBBZT", "1");
			}
			app(n, "050014", "_data", new HashMap<>(P));
			return ok(1, "申报表删除成功");
		case "queryJmxmWssb":
			return ok(1, "", "BODY", t("jmxm"));
		// taxpayer data, online applications
		case "queryNsrxxWssq":
			return u == null ? ok(-1, "纳税人不存在", "data", l) : ok(0, "", "data", Collections.singletonList(m(u, "TODAY", today)));
		case "queryNsrAndJbrxxWssq":
			return u == null ? ok(-1, "纳税人不存在")
					: ok(0, "", "data", m(null, "nsrxx", Collections.singletonList(m(u, "XTSJ", today)), "jbrxx", u.get("_jbrxx")));
		case "queryWssqDataRange":
		case "queryApplicationList":
		case "queryWssqData":
			for (Map<String, Object> a : where("apps", "_nsrsbh", n))
				if (p("ywDm").isEmpty() || p("ywDm").equals(a.get("_yw")))
					l.add(a);
			return ok(1, "", "data", pg(l));
		case "boSaveWssqDataWssq":
			if (user(p("NSRSBH")) == null)
				return ok(0, "纳税人不存在");
			if (p("XM_DM").isEmpty() || p("BGHZ").isEmpty())
				return ok(0, "变更项目和变更后内容不能为空");
			r = app(p("NSRSBH"), p("YWDM"), "_data", new HashMap<>(P));
			return ok(1, "申请已提交,流水号" + r.get("INSTANCE_ID"), "id", r.get("INSTANCE_ID"));
		case "boUpLoadDazlWssq":
			r = first("apps", "INSTANCE_ID", p("YWSQ_ID"));
			if (r == null || F.isEmpty())
				throw new Http(400, "申请或资料不存在");
			((List<Object>) r.computeIfAbsent("_files", z -> new ArrayList<>())).add(m(null, "DAZL_DM", p("DAZL_DM"), "ids", store()));
			return ok(1, "上传成功");
		case "queryDazl":
			return ok(1, "", "data", where("dazl", "YW_DM", p("ywDm")));
		case "queryBlxz":
		case "queryYbslWssq":
			r = first("yw", "YWDM", p("ywDm"));
			return ok(0, "", "data", m(null, "result", r == null ? "" : r.get(k.equals("queryBlxz") ? "_blxz" : "_ybsl")));
		case "queryProgressWssq":
			r = first("apps", "INSTANCE_ID", p("ywsqId"));
			if (r == null)
				return ok(-1, "申请不存在");
			for (int i = 0, at = Arrays.asList(NODES).indexOf(r.get("NODE_NAME")); i <= at; i++)
				l.add(m(null, "PID", "" + i, "ID", r.get("INSTANCE_ID") + "-" + i, "NODE_ID", "" + (i + 1), "NODE_NAME", NODES[i],
						"INTIME", r.get("LRRQ"), "OUTTIME", i < at ? r.get("LRRQ") : "", "STATUS", i < at || at == 2 ? "1" : "0", "OPERATOR_MC",
						i == 0 ? "纳税人" : "税务机关", "CONTENT", i == 0 ? "网上提交申请" : i == 1 ? "已受理" : "已办结", "YWDJID",
						r.get("INSTANCE_ID"), "TYPE", TYPE[i]));
			return ok(0, "", "data", m(null, "result", l));
		case "queryFwpjWssq":
			for (Map<String, Object> q : t("rating"))
				for (Object o : (List<?>) q.get("_opt")) {
					List<?> op = (List<?>) o;
					l.add(m(q, "OPT_ID", op.get(0), "OPT_CONTENT", op.get(1), "OPT_DESC", op.get(1), "SCORE", op.get(2)));
				}
			return ok(0, "", "data", m(null, "result", l));
		case "boSaveFwpjWssq":
			r = first("apps", "INSTANCE_ID", p("YWSQ_ID"));
			if (r == null || p("DA").isEmpty())
				return ok(-1, "申请不存在或未评价");
			if ("1".equals(r.get("SFPJ")))
				return ok(-1, "该申请已评价");
			r.put("SFPJ", "1");
			t("ratings").add(new HashMap<>(P));
			return ok(0, "评价成功", "data", m(null, "result", "评价成功,得分" + p("SCORE")));
		case "queryCkzhKhyhWssq":
			return ok(0, "", "data", m(null, "result", t("banks")));
		case "queryCkzhXzqhWssq":
			return ok(0, "", "data", m(null, "result", t("regions")));
		case "queryCkzhYywdWssq":
			return ok(0, "", "data", m(null, "result", where("branches", "YHZL_DM", p("bankCode"), "XZQHSZ_DM", p("regionCode"))));
		case "boCkzhzhbgSaveDataWssq":
			data = G.fromJson(p("DATA").isEmpty() ? "{}" : p("DATA"), new TypeToken<Map<String, Object>>() {}.getType());
			n = s(data, "NSRSBH");
			if (user(n) == null)
				return ok(0, "纳税人不存在");
			if (!(data.get("MX") instanceof List) || ((List<?>) data.get("MX")).isEmpty())
				return ok(0, "账户信息不能为空");
			for (Object o : (List<?>) data.get("MX")) {
				Map<String, Object> a = (Map<String, Object>) o;
				t("accounts").removeAll(where("accounts", "_nsrsbh", n, "YHZH", s(a, "ZH")));
				if (s(a, "ZXSJ").isEmpty())
					t("accounts").add(m(null, "_nsrsbh", n, "YHHBMC", a.get("KHYH_MC"), "YHHB_DM", a.get("KHYH_DM"), "YHZH", a.get("ZH"),
							"ZHMC", data.get("NSRMC"), "YHYYWD_DM", a.get("YHYYWD_DM"), "XZQHSZ_DM", a.get("XZQHSZ_DM")));
			}
			app(n, "010017", "_data", data);
			return ok(1, "存款账户账号报告提交成功");
		case "queryBankLines":
			return ok(0, "", "data", m(null, "result", where("accounts", "_nsrsbh", n)));
		case "queryBankDetails":
			return ok(0, "", "data", m(null, "result", where("accounts", "_nsrsbh", n, "YHZH", p("yhzh"))));
		case "boWtkkSaveWssqDataWssq":
			if ((u = user(p("NSRSBH"))) == null)
				return ok(0, "纳税人不存在");
			if (where("accounts", "_nsrsbh", p("NSRSBH"), "YHZH", p("YHZH")).isEmpty())
				return ok(0, "缴税账号未报告,请先办理存款账户账号报告");
			u.put("SFXYH", "Y");
			r = app(p("NSRSBH"), "050012", "_data", new HashMap<>(P));
			return ok(1, "委托划缴协议签订成功", "data", m(null, "result", r.get("INSTANCE_ID")));
		// invoices: verification, receipts, kinds
		case "queryFpkjqkWssq":
			return ok(0, "", "data", m(null, "result", t("fpkjqk")));
		case "queryWyjZzsfpByNsrsbh":
			for (Map<String, Object> a : t("fpzl"))
				if (!where("stocks", "_nsrsbh", n, "FPZL_DM", s(a, "FPZL_DM")).isEmpty())
					l.add(a);
			return ok(0, "", "data", m(null, "result", l));
		case "queryFpNameWssq":
		case "queryWyjZzsfpxxByNsrsbhFpzl":
			return ok(0, "", "data", m(null, "result", where("stocks", "_nsrsbh", n, "FPZL_DM", p("fpzlDm"))));
		case "queryFpyjJdcx":
			for (Map<String, Object> a : where("stocks", "_nsrsbh", n))
				if (s(a, "LRRQ").compareTo(p("startDate")) >= 0 && s(a, "LRRQ").compareTo(p("endDate")) <= 0)
					l.add(a);
			return ok(0, "", "data", m(null, "result", l));
		case "boFpyjSaveWssqDataWssq":
			data = G.fromJson(p("DATA").isEmpty() ? "{}" : p("DATA"), new TypeToken<Map<String, Object>>() {}.getType());
			n = s(data, "NSRSBH");
			if (user(n) == null)
				return ok(0, "纳税人不存在");
			if (!(data.get("mx") instanceof List) || ((List<?>) data.get("mx")).isEmpty())
				return ok(0, "验旧明细不能为空");
			for (Object o : (List<?>) data.get("mx")) {
				Map<?, ?> a = (Map<?, ?>) o;
				r = first("stocks", "_nsrsbh", n, "FP_DM", String.valueOf(a.get("FP_DM")).split("__")[0]);
				if (r != null && String.valueOf(a.get("ZZHM")).matches("\\d+") && Long.parseLong((String) a.get("ZZHM")) >= num(r.get("FPQH"))) {
					long next = Long.parseLong((String) a.get("ZZHM")) + 1, left = (long) num(r.get("FPZH")) - next + 1;
					r.put("FPQH", String.format("%08d", next));
					r.put("FS", "" + left);
					if (left <= 0)
						t("stocks").remove(r);
				}
			}
			app(n, "030002", "_data", data);
			return ok(1, "保存成功");
		case "queryFplgxx":
			return ok(1, "", "data", where("pz", "_nsrsbh", n));
		case "queryFplyFpzl":
			return ok(0, "", "data", m(null, "result", where("pz", "_nsrsbh", n)));
		case "queryFplyDefpzgxe":
			return u == null ? ok(-1, "纳税人不存在")
					: ok(0, "", "data", m(null, "result", Collections.singletonList(m(null, "LJGPJE", u.get("_xe"), "DJXH", u.get("DJXH"),
							"YXQQ", month(0).withDayOfYear(1).toString(), "YXQZ", month(0).withDayOfYear(1).plusYears(1).minusDays(1).toString()))));
		case "queryFplyDefpjc":
			return u == null ? ok(-1, "纳税人不存在")
					: ok(0, "", "data", m(null, "PZZL_ZJE", Collections.singletonList(m(null, "PZZL_ZJE", "" + balance(u)))));
		case "queryFplgLgdcx":
			for (Map<String, Object> a : t("outlets"))
				if (s(a, "SWJG_DM").startsWith(p("swjgDm")))
					l.add(a);
			return ok(0, "", "data", pg(l));
		case "boFplgDataSaveWSSQ":
			data = G.fromJson(p("DATA").isEmpty() ? "{}" : p("DATA"), new TypeToken<Map<String, Object>>() {}.getType());
			if ((u = user(s(data, "NSRSBH"))) == null)
				return m(null, "text", "纳税人不存在");
			if (!(data.get("MX") instanceof List) || ((List<?>) data.get("MX")).isEmpty())
				return m(null, "text", "请填写领用发票本数");
			se = 0;
			for (Object o : (List<?>) data.get("MX")) { // each row's amount as the app works it out
				Map<String, Object> row = (Map<String, Object>) o;
				r = first("fpzl", "FPZL_DM", s(row, "FPZL_DM"));
				row.put("JE", money(num(row.get("BS")) * (r == null ? 0 : num(r.get("FPME"))) * 50));
				se += num(row.get("JE"));
			}
			if (se > balance(u))
				return m(null, "text", "领用金额超出限额");
			r = first("outlets", "FSD_DM", s(data, "FSD_DM"));
			r = app(s(data, "NSRSBH"), "030003", "_fplg", "1", "_mx", data.get("MX"), "_je", money(se), "SQRQ", data.get("SQRQ"), "FSBZ", "N",
					"FSSJ", "", "FSD_DM", data.get("FSD_DM"), "FSD_MC", r == null ? "" : r.get("FSD_MC"), "GPRMC", data.get("GPRMC"), "GPRDH",
					data.get("GPRDH"), "GPRSFZH", data.get("GPRSFZH"), "NSRSBH", u.get("NSRSBH"), "NSRMC", u.get("NSRMC"), "DJXH", u.get("DJXH"),
					"SWJG_DM", u.get("SWJG_DM"), "LXR", r == null ? "" : r.get("LXR"), "LXDH", r == null ? "" : r.get("LXDH"));
			return m(null, "text", "发票领用申请已提交,流水号" + r.get("INSTANCE_ID"));
		case "queryFplgLsjlcx":
			return ok(0, "", "data", pg(where("apps", "_nsrsbh", n, "_fplg", "1")));
		case "queryFplgYwmx":
			r = first("apps", "INSTANCE_ID", p("ywsqId"));
			if (r != null && r.get("_mx") != null)
				for (Object o : (List<?>) r.get("_mx"))
					l.add(m(r, (Map<String, Object>) o, "XH", "" + (l.size() + 1)));
			return ok(0, "", "data", pg(l));
		case "queryZzsfpWssq":
			return ok(0, "", "data", m(null, "result", where("fpzl", "_vat", "1")));
		case "queryZzsfpByNsrsbh":
			return ok(0, "", "data", m(null, "result", where("pz", "_nsrsbh", n)));
		case "queryZzsfpByNsrsbhFpdm":
			return ok(0, "", "data", m(null, "result", where("pz", "_nsrsbh", n, "FPZL_DM", p("fpzlDm"))));
		case "saveZzszpWssqData":
		case "saveJddefpWssqData":
			if (u == null)
				return ok(0, "纳税人不存在");
			String[] kinds = p("fpzlDm").split(",");
			if (kinds[0].isEmpty())
				return ok(0, "发票种类不能为空");
			for (int i = 0; i < kinds.length; i++) {
				Map<String, Object> kind = first("fpzl", "FPZL_DM", kinds[i]);
				if ((r = first("pz", "_nsrsbh", n, "FPZL_DM", kinds[i])) == null && kind != null)
					t("pz").add(r = m(kind, "_nsrsbh", n, "BS", "", "JE", ""));
				if (r != null)
					r.putAll(m(null, "MYZGGPSL", at("mygpsl", i), "MYGPZGSL", at("mygpsl", i), "MCZGGPSL", at("mcgpsl", i), "CPZGSL", at("mcgpsl", i),
							"LGSL", at("cpzgsl", i), "FP_GPFS_DM", at("gpfs", i), "FP_GPFS_MC", at("gpfsMc", i)));
			}
			r = app(n, p("ywDm").isEmpty() ? k.equals("saveZzszpWssqData") ? "030011" : "030003" : p("ywDm"), "_data", new HashMap<>(P));
			return ok(1, "申请提交成功,流水号" + r.get("INSTANCE_ID"), "id", r.get("INSTANCE_ID"));
		// invoice check, lottery, recognition
		case "queryFpcxYzm":
			String code = String.format("%04d", new Random().nextInt(10000));
			captchas.put(p("verifyCode"), code);
			return png(code);
		case "queryFpcx":
			String want = captchas.remove(p("verifyCode"));
			if (want == null || !want.equals(p("verifyCodeText")))
				return ok(-4, "验证码无效");
			if (p("invoiceCode").isEmpty() || p("invoiceNumber").isEmpty())
				return ok(-1, "请将表单填写正确完整");
			if (p("queryType").equals("0")) {
				for (Map<String, Object> a : where("stocks", "FP_DM", p("invoiceCode")))
					if (p("invoiceNumber").matches("\\d+") && num(p("invoiceNumber")) >= num(a.get("FPQH")) && num(p("invoiceNumber")) <= num(a.get("FPZH"))) {
						u = user(s(a, "_nsrsbh"));
						l.add(m(a, "NSRSBH", u.get("NSRSBH"), "NSRMC", u.get("NSRMC"), "FPZL_MC", a.get("FPZLMC"), "NSRZT_MC", "正常", "RQ", ""));
					}
				return ok(0, "", "data", m(null, "code", l.isEmpty() ? "4" : "0", "rtn", l));
			}
			r = invoice();
			if (r != null && (p("billingTime").isEmpty() || p("billingTime").equals(r.get("KPRQ")))
					&& (p("totalAmount").isEmpty() || num(p("totalAmount")) == num(r.get("FPJE"))))
				l.add(r);
			return ok(0, "", "data", m(null, "code", l.isEmpty() ? "4" : "2", "rtn", l));
		case "queryFpcxCjlr":
			r = invoice();
			code = r == null ? "3" : !"0".equals(r.get("FPZT_DM")) ? "0"
					: !p("billingTime").equals(r.get("KPRQ")) || num(p("totalAmount")) != num(r.get("FPJE")) ? "4"
							: first("lottery", "FPDM", s(r, "FPDM"), "FPHM", s(r, "FPHM")) != null ? "2" : "1";
			if (code.equals("1"))
				t("lottery").add(m(null, "FPDM", r.get("FPDM"), "FPHM", r.get("FPHM"), "contact", p("contact"), "time", now()));
			return ok(0, "", "data", m(null, "code", code));
		case "testFpsb":
			if (F.isEmpty())
				throw new Http(400, "未上传图片");
			String seen = F.get(0)[1] + new String((byte[]) F.get(0)[2], ISO_8859_1) + qr((byte[]) F.get(0)[2]);
			for (Map<String, Object> a : t("invoices"))
				if (seen.contains(s(a, "FPHM")))
					l.add(m(null, "FPDM", a.get("FPDM"), "FPHM", a.get("FPHM"), "title", a.get("FPZL_MC")));
			return l.isEmpty() ? ok(0, "未能识别发票", "data", l) : ok(1, "", "data", l.subList(0, 1));
		// reservations at tax halls
		case "queryNsrYyqxYyph":
			if (u == null)
				return m(null, "Code", "1", "Message", "该纳税人不存在", "ServerTime", now());
			l = where("bookings", "bookIdentity", n, "state", "0");
			return m(null, "Code", "0", "Message", "", "ServerTime", now(), "Data", l.isEmpty() ? null : l.get(0));
		case "queryJhtFqbhlbYyph":
			return ok(0, "", "Data", t("districts"));
		case "queryAllBsqyYyphByLocation":
			double la = num(p("latitude")), lo = num(p("longitude"));
			for (Map<String, Object> h : t("halls"))
				l.add(hall(h, la == 0 && lo == 0 ? 0 : km(la, lo, num(h.get("ZBY")), num(h.get("ZBX")))));
			l.sort(Comparator.comparingDouble(a -> num(a.get("JL"))));
			return ok(0, "", "data", l);
		case "queryAllBsqyYyphByPage":
			for (Map<String, Object> h : t("halls"))
				if ((s(h, "SWJG_MC") + s(h, "SWJG_DZ")).contains(p("keyword")))
					l.add(hall(h, 0));
			return ok(0, "", "data", pg(l));
		case "querySwfjBsqyYyph":
			r = first("halls", "muId", p("muId"));
			if (r != null)
				for (Object o : (List<?>) r.get("_areas"))
					l.add(m(o, "muId", r.get("muId")));
			return ok(0, "", "Data", l);
		case "queryBsqyYyywYyph":
			if ((r = hallOf(p("areaId"))) != null)
				for (Object o : (List<?>) r.get("_items"))
					l.add(m(o, "areaId", p("areaId"), "ServerTime", now()));
			return ok(0, "", "Data", l);
		case "queryBsqyYwYfSyyys":
			if ((r = hallOf(p("areaId"))) != null)
				for (int i = 0; i < 7; i++) {
					d = LocalDate.now().plusDays(i);
					int sch = 0, booked = 0;
					for (Object o : (List<?>) r.get("_slots")) {
						sch += (int) num(((Map<?, ?>) o).get("bookSchCount"));
						booked += booked(s((Map<String, Object>) o, "timeSliceId"), d);
					}
					l.add(m(null, "schDateId", d.format(DateTimeFormatter.BASIC_ISO_DATE), "dateValue", d + " 00:00:00", "calYear",
							"" + d.getYear(), "calMonth", "" + d.getMonthValue(), "calDate", "" + d.getDayOfMonth(), "calDay",
							"" + d.getDayOfWeek().getValue(), "isWorkday", d.getDayOfWeek().getValue() <= 5 ? "1" : "0", "bookSchCount",
							"" + sch, "bookedCount", "" + booked, "creditCount", "" + (sch - booked)));
				}
			return ok(0, "", "Data", l);
		case "queryBsqyYwSdSyyys":
			d = LocalDate.parse(p("dateIndex"), DateTimeFormatter.BASIC_ISO_DATE);
			if ((r = hallOf(p("areaId"))) != null)
				for (Object o : (List<?>) r.get("_slots")) {
					Map<String, Object> a = (Map<String, Object>) o;
					int booked = booked(s(a, "timeSliceId"), d), sch = (int) num(a.get("bookSchCount"));
					l.add(m(a, "dateId", p("dateIndex"), "startTime", d + " " + a.get("startTime"), "endTime", d + " " + a.get("endTime"),
							"bookedCount", "" + booked, "creditCount", "" + (sch - booked), "disabled",
							LocalDateTime.parse(d + "T" + a.get("endTime")).isBefore(LocalDateTime.now()) ? "1" : "0"));
				}
			return ok(0, "", "Data", l);
		case "queryNsrxxYyph":
			return u == null ? ok(-1, "纳税人不存在")
					: ok(0, "", "Data", m(null, "bookable", "1", "muId", "", "pwd", u.get("_bookPwd"), "taxpayerCode", n, "taxpayerId",
							u.get("USERID"), "taxpayerName", u.get("NSRMC")));
		case "boCreateYyYyph":
			n = p("bookIdentity");
			if (user(n) == null)
				return m(null, "Code", "1", "Message", "该纳税人不存在");
			r = hallOf(p("areaId"));
			Map<String, Object> slot = r == null ? null : find((List<?>) r.get("_slots"), "timeSliceId", p("timeSliceId")),
					item = r == null ? null : find((List<?>) r.get("_items"), "ticketItemId", p("bookTicketItmeId"));
			if (slot == null || item == null || p("bookingDate").length() < 10)
				return m(null, "Code", "-1", "Message", "预约信息不完整");
			d = LocalDate.parse(p("bookingDate").substring(0, 10));
			if (booked(p("timeSliceId"), d) >= num(slot.get("bookSchCount")))
				return m(null, "Code", "2", "Message", "该时段已约满,请选择其他时段");
			for (Map<String, Object> a : where("bookings", "bookIdentity", n, "state", "0"))
				if (s(a, "bookingDate").startsWith("" + d))
					return m(null, "Code", "3", "Message", "您当天已有预约,请勿重复预约");
			t("bookings").add(0, r = m(null, "sessionId", "S" + id(), "areaId", p("areaId"), "areaName", find((List<?>) r.get("_areas"), "areaId",
					p("areaId")).get("areaName"), "bookingDate", p("bookingDate"), "bookingDateIdx", p("bookingDateIdx"), "bookStartTime",
					p("bookStartTime"), "bookEndTime", p("bookEndTime"), "timeSliceId", p("timeSliceId"), "bookTicketItmeId",
					p("bookTicketItmeId"), "ticketItemName", item.get("ticketItemName"), "bookIdentity", n, "bookPwd",
					p("bookPwd").isEmpty() ? String.format("%06d", new Random().nextInt(1000000)) : p("bookPwd"), "bookCounterId", "0",
					"bookRemarks", p("bookremarks"), "state", "0", "locked", "0", "transactionId", "T" + id(), "createTime", now(),
					"lastModifiedTime", now()));
			return m(null, "Code", "0", "Message", "预约成功,请凭预约密码" + r.get("bookPwd") + "按时取号");
		case "queryAllYyjlBookedByNsr":
			return ok(0, "", "Data", m(null, "result", pg(where("bookings", "bookIdentity", n))));
		case "cancelYyjlBooked":
			r = first("bookings", "sessionId", p("sessionId"));
			if (r == null)
				return m(null, "Code", "1", "Message", "预约记录不存在");
			if (!"0".equals(r.get("state")))
				return m(null, "Code", "2", "Message", "该预约已办理或已取消,不能取消");
			r.put("state", "2");
			r.put("lastModifiedTime", now());
			return m(null, "Code", "0", "Message", "取消预约成功");
		// information, consultations, complaints, surveys
		case "queryWzwd":
			for (Map<String, Object> a : where("wzwd", "_lm", p("columnId")))
				if (s(a, "WD_BT").contains(p("keyword")))
					l.add(a);
			l.sort((a, z) -> s(z, "WD_FBRQ").compareTo(s(a, "WD_FBRQ")));
			return ok(0, "", "data", pg(l));
		case "queryWdDoc":
			return ok(0, "", "data", where("wzwd", "WD_ID", p("wdId")));
		case "queryZcfgList":
			for (Map<String, Object> a : t("laws"))
				if (p("code").equals("0") ? p("categoryCode").equals(a.get("FL")) : (s(a, "BT") + s(a, "NR")).contains(p("keyword")))
					l.add(a);
			return ok(0, "", "data", pg(l));
		case "queryZcfgDoc":
			r = first("laws", "ID", p("codeId"));
			return r == null ? ok(-1, "法规不存在") : ok(0, "", "data", r);
		case "queryBsznJdcxList":
			return ok(0, "", "data", t("guideNodes"));
		case "queryBsznList":
			for (Map<String, Object> a : t("guides"))
				if (p("searchType").equals("2") ? s(a, "LC_TITLE").contains(p("keyword")) : p("classCode").equals(a.get("_class")))
					l.add(a);
			return ok(0, "", "data", pg(l));
		case "queryBsznDoc":
			r = first("guides", "GC_DM", p("gcDm"));
			return r == null ? ok(-1, "指南不存在") : ok(0, "", "data", m(r, "gcMx", m(null, "GC_DM", r.get("GC_DM"), "GC_ALL", r.get("_all"))));
		case "queryNszxList":
			for (Map<String, Object> a : t("consultations"))
				if ((s(a, "NSZX_BT") + s(a, "ZXNR")).contains(p("keyword")))
					l.add(a);
			return ok(0, "", "data", pg(l));
		case "queryNszxDoc":
			return ok(0, "", "data", where("consultations", "NSZX_ID", p("nszxId")));
		case "pingJkGateway":
			return ok(0, "", "data", t("swjg"));
		case "boNszxAdd":
			if (p("NSZX_BT").trim().isEmpty() || p("ZXNR").trim().isEmpty())
				return ok(0, "咨询标题和内容不能为空");
			if ((r = first("swjg", "SWJG_DM", p("SWJG_ZX"))) == null)
				return ok(0, "请选择咨询单位");
			t("consultations").add(0, m(null, "NSZX_ID", "Z" + id(), "NSZX_BT", p("NSZX_BT"), "ZXNR", p("ZXNR"), "ZXR_TEL", p("ZXR_TEL"), "SWJG_ZX",
					p("SWJG_ZX"), "LM_ID", p("LM_ID"), "WZ_ID", p("WZ_ID"), "ZXRQ", now(), "HFNR", "", "HFBZ", "0", "FBBZ", "1", "FSBZ", "0",
					"SWJG_HF", r.get("SWJG_DM"), "SWJG_HF_MC", r.get("SWJG_MC")));
			return ok(1, "提交成功", "NSZX_ID", t("consultations").get(0).get("NSZX_ID"));
		case "queryTsjbSwjg":
			for (Map<String, Object> a : t("swjg"))
				if (s(a, "SWJG_MC").contains(p("keyword")))
					l.add(a);
			return ok(0, "", "data", pg(l));
		case "boTsjb":
			if (p("TSJB_BT").isEmpty() || p("TSJB_NR").isEmpty() || first("swjg", "SWJG_DM", p("SWJG_DM")) == null)
				throw new Http(400, "投诉举报信息不完整");
			t("complaints").add(m(P, "_files", store(), "time", now()));
			return ok(1, "提交成功");
		case "queryWsdcList":
			List<Map<String, Object>> past = new ArrayList<>();
			for (Map<String, Object> a : t("surveys"))
				(s(a, "RQZ").compareTo(today) < 0 ? past : l).add(a);
			return ok(0, "", "data", l, "dataLS", past);
		case "queryWsdcWtxx":
			r = first("surveys", "WSDC_ID", p("wsdcId"));
			if (r != null)
				for (Object o : (List<?>) r.get("_q")) {
					List<?> opt = (List<?>) ((Map<?, ?>) o).get("_opt");
					for (int i = 0; i < Math.max(1, opt.size()); i++)
						l.add(m(r, (Map<String, Object>) o, "WTXX_ID", opt.isEmpty() ? "" : ((Map<?, ?>) o).get("WT_ID") + "-" + (i + 1), "WTXX_NR",
								opt.isEmpty() ? "" : opt.get(i), "WTXX_SX", "" + (i + 1), "WTXX_XH", "" + (i + 1)));
				}
			return ok(0, "", "dataMX", l);
		case "submitWsdcSurvey":
			String sid = "";
			for (Map.Entry<String, String> e : P.entrySet())
				if (e.getKey().startsWith("WSDC_ID"))
					sid = e.getValue();
			for (Map.Entry<String, String> e : P.entrySet())
				if (e.getKey().startsWith("WT_ID")) {
					String x = e.getKey().substring(5), ans = "";
					for (Map.Entry<String, String> f : P.entrySet())
						if (f.getKey().equals("WTXX_SX" + x) || f.getKey().startsWith("WTXX_SX" + x + "-"))
							ans += (ans.isEmpty() ? "" : ",") + f.getValue();
					l.add(m(null, "WSDC_ID", sid, "WT_ID", e.getValue(), "WTXX_SX", ans, "WSDC_WJYJ", p("WSDC_WJYJ" + x), "USER_IP", ip, "LRRQ", now()));
				}
			r = first("surveys", "WSDC_ID", sid);
			if (r == null || l.isEmpty() || s(r, "RQZ").compareTo(today) < 0)
				return ok(-1, "问卷不存在或已结束", "data", Collections.singletonList(m(null, "WSDC_ID", sid)));
			if (first("answers", "WSDC_ID", sid, "USER_IP", ip) != null)
				return ok(-8, "你已经提交过该问卷", "data", l);
			t("answers").addAll(l);
			return ok(10, "提交成功", "data", l);
		default:
			if (files.containsKey(k))
				return files.get(k);
			throw new Http(404, "未知接口: " + k);
		}
	}

	// ---- store helpers ----

	private List<Map<String, Object>> t(String name) {
		return db.computeIfAbsent(name, z -> new ArrayList<>());
	}

	/** Records of a table whose fields equal the given name/value pairs. */
	private List<Map<String, Object>> where(String table, String... kv) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : t(table))
			if (find(Collections.singletonList(r), kv) != null)
				l.add(r);
		return l;
	}

	private Map<String, Object> first(String table, String... kv) {
		return find(t(table), kv);
	}

	private static Map<String, Object> find(List<?> l, String... kv) {
		next: for (Object o : l) {
			for (int i = 0; i < kv.length; i += 2)
				if (!kv[i + 1].equals(s((Map<String, Object>) o, kv[i])))
					continue next;
			return (Map<String, Object>) o;
		}
		return null;
	}

	private Map<String, Object> user(String n) {
		return n.isEmpty() ? null : first("users", "NSRSBH", n);
	}

	/** Messages meant for taxpayer n (its own and those for all), with its read state. */
	private List<Map<String, Object>> msgs(String n) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : t("messages"))
			if (s(r, "_nsrsbh").isEmpty() || s(r, "_nsrsbh").equals(n))
				l.add(m(r, "USER_DM", n, "YDZT", reads.contains(n + "|" + r.get("TZXX_DM")) ? "1" : "0"));
		return l;
	}

	/** The return of taxpayer n for one period, made on first use; null for an unknown taxpayer or period. */
	private Map<String, Object> ret(String n, String q, String z) {
		if (user(n) == null || q.isEmpty() || z.isEmpty())
			return null;
		String key = n + q.replace("-", "") + z.replace("-", "");
		Map<String, Object> r = first("returns", "_k", key);
		if (r == null)
			t("returns").add(r = m(null, "_k", key, "NSRSBH", n, "SSSQ_Q", q, "SSSQ_Z", z, "SBBZT", "0", "_forms", new HashMap<>()));
		return r;
	}

	private static Map<String, Object> forms(Map<String, Object> r) {
		return (Map<String, Object>) r.get("_forms");
	}

	/** The saved BODY of a form, or its blank rows. */
	private Object form(Map<String, Object> r, String bz) {
		if (forms(r).containsKey(bz))
			return forms(r).get(bz);
		List<Object> l = new ArrayList<>();
		Map<String, Object> f = first("forms", "SBBZL_DM", bz);
		for (int i = 1; f != null && i <= num(f.get("_rows")); i++) {
			Map<String, Object> row = m(null, "HC", "" + i);
			for (Object c : (List<?>) f.get("_cols"))
				row.put((String) c, "0.00");
			l.add(row);
		}
		return l;
	}

	/** This year's declared amounts of each row before this period (本年累计). */
	private List<Object> ljs(Map<String, Object> r, String bz) {
		double[][] sum = new double[40][2];
		for (Map<String, Object> o : where("returns", "NSRSBH", s(r, "NSRSBH")))
			if (s(o, "SBBZT").compareTo("2") >= 0 && s(o, "SSSQ_Z").compareTo(s(r, "SSSQ_Q")) < 0
					&& s(o, "SSSQ_Q").substring(0, 4).equals(s(r, "SSSQ_Q").substring(0, 4)) && forms(o).get(bz) instanceof List)
				for (Object row : (List<?>) forms(o).get(bz)) {
					int hc = (int) num(((Map<?, ?>) row).get("HC"));
					if (hc > 0 && hc < 40) {
						sum[hc][0] += num(((Map<?, ?>) row).get("BQS_YSFW"));
						sum[hc][1] += num(((Map<?, ?>) row).get("BQS_YSHWJLW"));
					}
				}
		List<Object> l = new ArrayList<>();
		for (Object row : (List<?>) form(r, bz)) {
			int hc = (int) num(((Map<?, ?>) row).get("HC"));
			if (((Map<?, ?>) row).containsKey("BNLJ_YSFW") && hc > 0 && hc < 40)
				l.add(m(null, "HC", "" + hc, "BNLJ_YSFW", money(sum[hc][0]), "BNLJ_YSHWJLW", money(sum[hc][1])));
		}
		return l;
	}

	private List<Map<String, Object>> unpaid(String n) {
		List<Map<String, Object>> l = where("filings", "NSRSBH", n, "_paid", "0");
		l.removeIf(a -> num(a.get("_se")) <= 0);
		return l;
	}

	/** A new online application of taxpayer n at its first node. */
	private Map<String, Object> app(String n, String yw, Object... kv) {
		Map<String, Object> y = first("yw", "YWDM", yw), a;
		String id = id();
		t("apps").add(0, a = m(null, "INSTANCE_ID", id, "YWSQ_ID", id, "CID", "C" + id, "LRRQ", today(), "NODE_NAME", NODES[0], "NEXT_NODE_NAME",
				NEXT[0], "TYPE", TYPE[0], "TYPEID", yw, "SFPJ", "0", "WCRQ", "", "YW_MC", y == null ? "" : y.get("YW_MC"), "YWDL_MC",
				y == null ? "" : y.get("YWDL_MC"), "_nsrsbh", n, "_yw", yw));
		a.putAll(m(null, kv));
		return a;
	}

	/** Invoice limit left: the taxpayer's limit minus what its invoice applications asked for. */
	private long balance(Map<String, Object> u) {
		double used = 0;
		for (Map<String, Object> a : where("apps", "_nsrsbh", s(u, "NSRSBH"), "_fplg", "1"))
			used += num(a.get("_je"));
		return (long) (num(u.get("_xe")) - used);
	}

	private Map<String, Object> invoice() {
		return first("invoices", "FPDM", p("invoiceCode"), "FPHM", p("invoiceNumber"));
	}

	private Map<String, Object> hall(Map<String, Object> h, double km) {
		int waiting = 0;
		for (Object o : (List<?>) h.get("_areas"))
			for (Map<String, Object> b : where("bookings", "areaId", s((Map<String, Object>) o, "areaId"), "state", "0"))
				waiting += s(b, "bookingDate").startsWith(today()) ? 1 : 0;
		return m(h, "JL", km == 0 ? "0" : money(km), "waitingCount", "" + waiting, "isclick", false);
	}

	private Map<String, Object> hallOf(String areaId) {
		for (Map<String, Object> h : t("halls"))
			if (find((List<?>) h.get("_areas"), "areaId", areaId) != null)
				return h;
		return null;
	}

	private int booked(String slot, LocalDate d) {
		int c = 0;
		for (Map<String, Object> b : where("bookings", "timeSliceId", slot, "state", "0"))
			c += s(b, "bookingDate").startsWith("" + d) ? 1 : 0;
		return c;
	}

	/** Stores the uploaded files and returns their ids. */
	private List<String> store() {
		List<String> ids = new ArrayList<>();
		for (Object[] f : F) {
			String id = "F" + id() + "-" + String.valueOf(f[1]).replaceAll("[^A-Za-z0-9._-]", "");
			files.put(id, (byte[]) f[2]);
			ids.add(id);
		}
		return ids;
	}

	// ---- small helpers ----

	private String p(String k) {
		String v = P.get(k);
		return v == null ? "" : v;
	}

	/** Entry i of a comma-joined parameter. */
	private String at(String k, int i) {
		String[] v = p(k).split(",", -1);
		return i < v.length ? v[i] : "";
	}

	private static String s(Map<String, Object> r, String k) {
		Object v = r.get(k);
		return v == null ? "" : String.valueOf(v);
	}

	/** A new map: a copy of base (a Map, or null for none), then each further Map merged, then name/value pairs. */
	private static Map<String, Object> m(Object base, Object... kv) {
		Map<String, Object> r = base == null ? new LinkedHashMap<>() : new LinkedHashMap<>((Map<String, Object>) base);
		int i = 0;
		for (; i < kv.length && kv[i] instanceof Map; i++)
			r.putAll((Map<String, Object>) kv[i]);
		for (; i + 1 < kv.length; i += 2)
			r.put((String) kv[i], kv[i + 1]);
		return r;
	}

	private static Map<String, Object> ok(int code, String msg, Object... kv) {
		return m(null, m(null, "code", code, "msg", msg), m(null, kv));
	}

	/** Rows range1..range2, or page pageIndex/pageNum/pageNo of pageSize (default 10), numbered. */
	private List<Map<String, Object>> pg(List<Map<String, Object>> l) {
		int from, to;
		if (P.containsKey("range1")) {
			from = (int) num(p("range1"));
			to = (int) num(p("range2"));
		} else {
			int size = P.containsKey("pageSize") ? (int) num(p("pageSize")) : 10;
			int page = (int) num(p("pageIndex") + p("pageNum") + p("pageNo"));
			from = (page - 1) * size + 1;
			to = page * size;
		}
		List<Map<String, Object>> out = new ArrayList<>();
		for (int i = Math.max(from, 1); i <= Math.min(to, l.size()); i++)
			out.add(m(l.get(i - 1), "ROWNO", "" + i, "TOTAL", "" + l.size()));
		return out;
	}

	private static double num(Object v) {
		String s = v == null ? "" : String.valueOf(v).trim();
		return s.isEmpty() ? 0 : Double.parseDouble(s);
	}

	private static String money(double v) {
		return String.format("%.2f", v);
	}

	private String id() {
		return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + (++seq);
	}

	private static String today() {
		return LocalDate.now().toString();
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	private static LocalDate month(int plus) {
		return LocalDate.now().withDayOfMonth(1).plusMonths(plus);
	}

	/** yyyyMMdd as yyyy-MM-dd. */
	private static String iso(String d) {
		return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6);
	}

	private String base() {
		return "http://127.0.0.1:" + port();
	}

	private static double km(double la1, double lo1, double la2, double lo2) {
		double a = Math.pow(Math.sin(Math.toRadians(la2 - la1) / 2), 2)
				+ Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(Math.toRadians(lo2 - lo1) / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}

	/** Seed dates: "@d-N..." N days from today, "@m-N..." / "@M-N..." first / last day of the month N months away. */
	private static Object dates(Object o) {
		if (o instanceof List)
			((List<Object>) o).replaceAll(StubServer::dates);
		else if (o instanceof Map)
			((Map<String, Object>) o).replaceAll((k, v) -> dates(v));
		else if (o instanceof String) {
			Matcher x = Pattern.compile("@([dmM])([-+]?\\d+)(.*)").matcher((String) o);
			if (x.matches()) {
				int k = Integer.parseInt(x.group(2));
				LocalDate d = x.group(1).equals("d") ? LocalDate.now().plusDays(k) : month(k);
				return (x.group(1).equals("M") ? d.plusMonths(1).minusDays(1) : d) + x.group(3);
			}
		}
		return o;
	}

	/** The text of a QR code in an uploaded photo (as printed on invoices), "" when none is read. */
	private static String qr(byte[] photo) {
		try {
			BufferedImage img = ImageIO.read(new java.io.ByteArrayInputStream(photo));
			int w = img.getWidth(), h = img.getHeight();
			return new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
					new com.google.zxing.RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w))))).getText();
		} catch (Exception e) {
			return "";
		}
	}

	/** Captcha digits drawn as seven-segment figures (no fonts needed). */
	private static byte[] png(String code) throws IOException {
		int[] seg = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };
		int[][] box = { { 2, 0, 10, 2 }, { 12, 2, 2, 10 }, { 12, 14, 2, 10 }, { 2, 24, 10, 2 }, { 0, 14, 2, 10 }, { 0, 2, 2, 10 }, { 2, 12, 10, 2 } };
		BufferedImage img = new BufferedImage(18 * code.length() + 8, 34, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < img.getWidth() * img.getHeight(); i++)
			img.setRGB(i % img.getWidth(), i / img.getWidth(), 0xFFFFFF);
		for (int c = 0; c < code.length(); c++)
			for (int s = 0; s < 7; s++)
				if ((seg[code.charAt(c) - '0'] >> s & 1) == 1)
					for (int x = 0; x < box[s][2]; x++)
						for (int y = 0; y < box[s][3]; y++)
							img.setRGB(4 + 18 * c + box[s][0] + x, 4 + box[s][1] + y, 0x1E50A0);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	// ---- reading requests, writing answers ----

	private void read(HttpExchange x) throws IOException {
		P = new LinkedHashMap<>();
		F = new ArrayList<>();
		ip = x.getRemoteAddress().getAddress().getHostAddress();
		form(x.getRequestURI().getRawQuery());
		byte[] b = x.getRequestBody().readAllBytes();
		String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
		Matcher bd = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
		if (ct.startsWith("multipart/") && bd.find())
			for (String part : new String(b, ISO_8859_1).split(Pattern.quote("--" + bd.group(1)))) {
				int h = part.indexOf("\r\n\r\n");
				Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h)),
						file = Pattern.compile("filename=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
				if (!name.find())
					continue;
				byte[] v = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
				if (file.find())
					F.add(new Object[] { name.group(1), file.group(1), v });
				else
					P.put(name.group(1), new String(v, UTF_8));
			}
		else
			form(new String(b, ISO_8859_1));
	}

	private void form(String q) {
		if (q != null && !q.isEmpty())
			for (String kv : q.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0)
					P.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
			}
	}

	/** URL-decodes once, and once more where the caller had encoded the value already. */
	private static String dec(String s) {
		try {
			s = URLDecoder.decode(s, UTF_8);
			return s.matches("(?s).*%[0-9A-Fa-f]{2}.*") ? URLDecoder.decode(s, UTF_8) : s;
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	/** The answer as JSON without the store-only "_" fields, non-ASCII escaped (upload readers take bytes as chars). */
	private static byte[] json(Object o) {
		StringBuilder b = new StringBuilder();
		for (char c : G.toJson(clean(o)).toCharArray())
			b.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		return b.toString().getBytes(UTF_8);
	}

	private static Object clean(Object o) {
		if (o instanceof Map) {
			Map<String, Object> r = new LinkedHashMap<>();
			((Map<String, Object>) o).forEach((k, v) -> {
				if (!k.startsWith("_"))
					r.put(k, clean(v));
			});
			return r;
		}
		if (o instanceof List) {
			List<Object> r = new ArrayList<>();
			for (Object v : (List<?>) o)
				r.add(clean(v));
			return r;
		}
		return o;
	}
}
