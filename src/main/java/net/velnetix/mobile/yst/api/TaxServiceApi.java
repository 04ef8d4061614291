package net.velnetix.mobile.yst.api;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Builds every address the app calls on the tax-service back end, all under one base address:
 * the system property "yst.server" (default http://127.0.0.1:8080, where the stand-in server
 * listens; tests set the property).
 * <ul>
 * <li>GET: base + "/api/" + method name + "?" + one query parameter per method parameter, named as
 * the parameter, value URL-encoded (UTF-8), null sent as "". Values marked "as given" are already
 * URL-encoded by their callers and are appended unchanged. postBeanRequest sends its bean id as
 * the query parameter BEANID; submitWsdcSurvey sends the entries of its map.</li>
 * <li>Gateway (POST form fields with a BEANID): base + "/gateway/" + method name (pingJk*);
 * pingJkGateway is read by GET, with its parameters as a query.</li>
 * <li>Uploads (multipart POST): uploadPortal() = base + "/upload", testFpsb() = base +
 * "/upload/testFpsb" (invoice photo, file field "image").</li>
 * <li>Files: downloadFile(id) = base + "/download?id=" + id.</li>
 * </ul>
 */
public class TaxServiceApi {

	/** A value that its caller already URL-encoded. */
	private static final class Given {
		final String value;

		Given(String value) {
			this.value = value;
		}
	}

	private static Given given(String value) {
		return new Given(value);
	}

	static String base() {
		return System.getProperty("yst.server", "http://127.0.0.1:8080");
	}

	private static String enc(Object value) {
		return URLEncoder.encode(value == null ? "" : String.valueOf(value), StandardCharsets.UTF_8);
	}

	/** Names and values alternate. */
	private static String get(String method, Object... nameValues) {
		StringBuilder url = new StringBuilder(base()).append("/api/").append(method);
		for (int i = 0; i < nameValues.length; i += 2) {
			Object value = nameValues[i + 1];
			url.append(i == 0 ? '?' : '&').append(nameValues[i]).append('=');
			if (value instanceof Given) {
				url.append(((Given) value).value == null ? "" : ((Given) value).value);
			} else {
				url.append(enc(value));
			}
		}
		return url.toString();
	}

	private static String gateway(String method) {
		return base() + "/gateway/" + method;
	}

	// ---- gateway, upload and download addresses ----

	public static String pingJkMirror() {
		return gateway("pingJkMirror");
	}

	public static String pingJkPortal() {
		return gateway("pingJkPortal");
	}

	public static String pingJkBackup() {
		return gateway("pingJkBackup");
	}

	public static String pingJkLegacy() {
		return gateway("pingJkLegacy");
	}

	public static String pingJkRetry() {
		return gateway("pingJkRetry");
	}

	/** Unit list for the consultation screen, read by GET. */
	public static String pingJkGateway(String channelId, String apiKey) {
		return gateway("pingJkGateway") + "?channelId=" + enc(channelId) + "&apiKey=" + enc(apiKey);
	}

	public static String uploadPortal() {
		return base() + "/upload";
	}

	public static String testFpsb() {
		return base() + "/upload/testFpsb";
	}

	public static String downloadFile(String id) {
		return base() + "/download?id=" + enc(id);
	}

	// ---- account ----

	public static String login(String channelId, String apiKey, String userName, String password) {
		return get("login", "channelId", channelId, "apiKey", apiKey, "userName", userName, "password", password);
	}

	public static String logout(String channelId, String apiKey, String nsrsbh) {
		return get("logout", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh);
	}

	public static String registerDevice(String channelId, String apiKey, String nsrsbh, String appVersion,
			String phoneNumber, String reserved, String machineType) {
		return get("registerDevice", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "appVersion",
				appVersion, "phoneNumber", phoneNumber, "reserved", reserved, "machineType", machineType);
	}

	public static String queryKhdbb() {
		return get("queryKhdbb");
	}

	// ---- messages ----

	public static String countWdxxjl(String channelId, String apiKey, String nsid) {
		return get("countWdxxjl", "channelId", channelId, "apiKey", apiKey, "nsid", nsid);
	}

	public static String queryXxjlList(String channelId, String apiKey, String nsrsbh, String busType, int range1,
			int range2) {
		return get("queryXxjlList", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "busType", busType,
				"range1", range1, "range2", range2);
	}

	public static String queryXxjlmx(String channelId, String apiKey, String nsrsbh, String tzxxDm) {
		return get("queryXxjlmx", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "tzxxDm", tzxxDm);
	}

	public static String updateYdzt(String channelId, String apiKey, String nsid, String tzxxDm) {
		return get("updateYdzt", "channelId", channelId, "apiKey", apiKey, "nsid", nsid, "tzxxDm", tzxxDm);
	}

	// ---- declarations ----

	public static String initWssb(String channelId, String apiKey, String nsrsbh, String sssqZ, String sbbxh,
			String nsrlxDm, String ygznsrlxDm, String sbbzlDm, String sdhbz, String sssqQ, String djxh) {
		return get("initWssb", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "sssqZ", sssqZ, "sbbxh",
				sbbxh, "nsrlxDm", nsrlxDm, "ygznsrlxDm", ygznsrlxDm, "sbbzlDm", sbbzlDm, "sdhbz", sdhbz, "sssqQ",
				sssqQ, "djxh", djxh);
	}

	public static String initXgmWssb(String channelId, String apiKey, String nsrsbh, String sssqZ, String sbbxh,
			String ygznsrlxDm, String sbbzlDm, String sssqQ, String djxh) {
		return get("initXgmWssb", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "sssqZ", sssqZ,
				"sbbxh", sbbxh, "ygznsrlxDm", ygznsrlxDm, "sbbzlDm", sbbzlDm, "sssqQ", sssqQ, "djxh", djxh);
	}

	public static String initXgmFb1Wssb(String channelId, String apiKey, String nsrsbh, String sssqZ, String sbbxh,
			String sbbzlDm, String sssqQ, String djxh) {
		return get("initXgmFb1Wssb", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "sssqZ", sssqZ,
				"sbbxh", sbbxh, "sbbzlDm", sbbzlDm, "sssqQ", sssqQ, "djxh", djxh);
	}

	public static String initXgmFb2Wssb(String channelId, String apiKey, String nsrsbh, String sssqZ, String sbbxh,
			String sbbzlDm, String sssqQ, String djxh) {
		return get("initXgmFb2Wssb", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "sssqZ", sssqZ,
				"sbbxh", sbbxh, "sbbzlDm", sbbzlDm, "sssqQ", sssqQ, "djxh", djxh);
	}

	public static String initXgmJmmxWssb(String channelId, String apiKey, String nsrsbh, String sssqZ, String sbbxh,
			String ygznsrlxDm, String sbbzlDm, String sssqQ, String djxh, String sjqxfa) {
		return get("initXgmJmmxWssb", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "sssqZ", sssqZ,
				"sbbxh", sbbxh, "ygznsrlxDm", ygznsrlxDm, "sbbzlDm", sbbzlDm, "sssqQ", sssqQ, "djxh", djxh,
				"sjqxfa", sjqxfa);
	}

	public static String queryJmxmWssb(String channelId, String apiKey, String nsrsbh) {
		return get("queryJmxmWssb", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh);
	}

	public static String printLsWssb(String channelId, String apiKey, String nsrsbh, String sssqZ, String sbbxh,
			String nsrlxDm, String sbbzlDm, String ygznsrlxDm, String sdhbz, String sssqQ, String djxh,
			String reserved) {
		return get("printLsWssb", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "sssqZ", sssqZ,
				"sbbxh", sbbxh, "nsrlxDm", nsrlxDm, "sbbzlDm", sbbzlDm, "ygznsrlxDm", ygznsrlxDm, "sdhbz", sdhbz,
				"sssqQ", sssqQ, "djxh", djxh, "reserved", reserved);
	}

	/** Declares the return (small-scale taxpayer screen). */
	public static String buildYstUrl(String channelId, String apiKey, String nsrsbh, String zgswskfjDm,
			String sdhbz, String yslwbz, String sssqZ, String nsrlxDm, String sssqQ, String djxh) {
		return get("buildYstUrl", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "zgswskfjDm",
				zgswskfjDm, "sdhbz", sdhbz, "yslwbz", yslwbz, "sssqZ", sssqZ, "nsrlxDm", nsrlxDm, "sssqQ", sssqQ,
				"djxh", djxh);
	}

	/** Declares the return (general screen); same fields as buildYstUrl. */
	public static String submitSbWssb(String channelId, String apiKey, String nsrsbh, String zgswskfjDm,
			String sdhbz, String yslwbz, String sssqZ, String nsrlxDm, String sssqQ, String djxh) {
		return get("submitSbWssb", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "zgswskfjDm",
				zgswskfjDm, "sdhbz", sdhbz, "yslwbz", yslwbz, "sssqZ", sssqZ, "nsrlxDm", nsrlxDm, "sssqQ", sssqQ,
				"djxh", djxh);
	}

	/** A GET request for the operation named by beanId (query parameter BEANID). */
	public static String postBeanRequest(String beanId, String channelId, String apiKey, String nsrsbh,
			String sssqZ, String nsrlxDm, String userId, String sssqQ, String sbbxh, String sbbzlDm) {
		return get("postBeanRequest", "BEANID", beanId, "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh,
				"sssqZ", sssqZ, "nsrlxDm", nsrlxDm, "userId", userId, "sssqQ", sssqQ, "sbbxh", sbbxh, "sbbzlDm",
				sbbzlDm);
	}

	/** Serial number for the payment; nsrmc as given. */
	public static String buildYljyKktnhhqUrl(String snType, String nsrsbh, String skssswjgDm, String nsrmc) {
		return get("buildYljyKktnhhqUrl", "snType", snType, "nsrsbh", nsrsbh, "skssswjgDm", skssswjgDm, "nsrmc",
				given(nsrmc));
	}

	public static String queryDzsphm(String nsrsbh, String channelId, String apiKey, String sssqZ, String sssqQ,
			String djxh, String paperType) {
		return get("queryDzsphm", "nsrsbh", nsrsbh, "channelId", channelId, "apiKey", apiKey, "sssqZ", sssqZ,
				"sssqQ", sssqQ, "djxh", djxh, "paperType", paperType);
	}

	public static String submitKkWssb(String channelId, String apiKey, String nsrsbh, String sssqZ, String zsxmDm,
			String nsrlxDm, String sssqQ, String sfxyh, String djxh) {
		return get("submitKkWssb", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "sssqZ", sssqZ,
				"zsxmDm", zsxmDm, "nsrlxDm", nsrlxDm, "sssqQ", sssqQ, "sfxyh", sfxyh, "djxh", djxh);
	}

	public static String querySskkcxWssb(String channelId, String apiKey, String nsrsbh, String nsrlxDm) {
		return get("querySskkcxWssb", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "nsrlxDm",
				nsrlxDm);
	}

	public static String querySbjgcx(String channelId, String apiKey, String nsrsbh, String startDate,
			String endDate) {
		return get("querySbjgcx", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "startDate",
				startDate, "endDate", endDate);
	}

	public static String querySbjgcxTyped(String channelId, String apiKey, String nsrsbh, String sssqQ,
			String sssqZ) {
		return get("querySbjgcxTyped", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "sssqQ", sssqQ,
				"sssqZ", sssqZ);
	}

	public static String queryKkjgcx(String channelId, String apiKey, String nsrsbh, String startDate,
			String endDate) {
		return get("queryKkjgcx", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "startDate",
				startDate, "endDate", endDate);
	}

	public static String queryBankLines(String nsrsbh) {
		return get("queryBankLines", "nsrsbh", nsrsbh);
	}

	public static String queryBankDetails(String nsrsbh, String yhzh) {
		return get("queryBankDetails", "nsrsbh", nsrsbh, "yhzh", yhzh);
	}

	// ---- online applications ----

	public static String queryNsrxxWssq(String channelId, String apiKey, String nsrsbh) {
		return get("queryNsrxxWssq", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh);
	}

	public static String queryNsrAndJbrxxWssq(String channelId, String apiKey, String nsrsbh) {
		return get("queryNsrAndJbrxxWssq", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh);
	}

	public static String queryApplicationList(String channelId, String apiKey, String ywDm, String nsrsbh,
			int range1, int range2) {
		return get("queryApplicationList", "channelId", channelId, "apiKey", apiKey, "ywDm", ywDm, "nsrsbh", nsrsbh,
				"range1", range1, "range2", range2);
	}

	public static String queryWssqData(String channelId, String apiKey, String ywDm, String nsrsbh, int range1,
			int range2) {
		return get("queryWssqData", "channelId", channelId, "apiKey", apiKey, "ywDm", ywDm, "nsrsbh", nsrsbh,
				"range1", range1, "range2", range2);
	}

	public static String queryWssqDataRange(String channelId, String apiKey, String ywDm, String nsrsbh,
			int range1, int range2) {
		return get("queryWssqDataRange", "channelId", channelId, "apiKey", apiKey, "ywDm", ywDm, "nsrsbh", nsrsbh,
				"range1", range1, "range2", range2);
	}

	public static String queryProgressWssq(String channelId, String apiKey, String ywsqId) {
		return get("queryProgressWssq", "channelId", channelId, "apiKey", apiKey, "ywsqId", ywsqId);
	}

	public static String queryBlxz(String channelId, String apiKey, String swjgDm, String ywDm) {
		return get("queryBlxz", "channelId", channelId, "apiKey", apiKey, "swjgDm", swjgDm, "ywDm", ywDm);
	}

	public static String queryYbslWssq(String channelId, String apiKey, String swjgDm, String ywDm) {
		return get("queryYbslWssq", "channelId", channelId, "apiKey", apiKey, "swjgDm", swjgDm, "ywDm", ywDm);
	}

	public static String queryDazl(String channelId, String apiKey, String ywDm, String swjgDm) {
		return get("queryDazl", "channelId", channelId, "apiKey", apiKey, "ywDm", ywDm, "swjgDm", swjgDm);
	}

	public static String queryFwpjWssq(String channelId, String apiKey) {
		return get("queryFwpjWssq", "channelId", channelId, "apiKey", apiKey);
	}

	public static String queryCkzhKhyhWssq(String channelId, String apiKey) {
		return get("queryCkzhKhyhWssq", "channelId", channelId, "apiKey", apiKey);
	}

	public static String queryCkzhXzqhWssq(String channelId, String apiKey) {
		return get("queryCkzhXzqhWssq", "channelId", channelId, "apiKey", apiKey);
	}

	public static String queryCkzhYywdWssq(String channelId, String apiKey, String bankCode, String regionCode) {
		return get("queryCkzhYywdWssq", "channelId", channelId, "apiKey", apiKey, "bankCode", bankCode,
				"regionCode", regionCode);
	}

	// ---- invoices ----

	public static String queryZzsfpWssq(String channelId, String apiKey) {
		return get("queryZzsfpWssq", "channelId", channelId, "apiKey", apiKey);
	}

	public static String queryZzsfpByNsrsbh(String channelId, String apiKey, String nsrsbh) {
		return get("queryZzsfpByNsrsbh", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh);
	}

	public static String queryZzsfpByNsrsbhFpdm(String channelId, String apiKey, String nsrsbh, String fpzlDm) {
		return get("queryZzsfpByNsrsbhFpdm", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "fpzlDm",
				fpzlDm);
	}

	public static String queryWyjZzsfpByNsrsbh(String channelId, String apiKey, String nsrsbh) {
		return get("queryWyjZzsfpByNsrsbh", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh);
	}

	public static String queryWyjZzsfpxxByNsrsbhFpzl(String channelId, String apiKey, String nsrsbh,
			String fpzlDm) {
		return get("queryWyjZzsfpxxByNsrsbhFpzl", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh,
				"fpzlDm", fpzlDm);
	}

	public static String queryFpNameWssq(String channelId, String apiKey, String nsrsbh, String fpzlDm) {
		return get("queryFpNameWssq", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "fpzlDm", fpzlDm);
	}

	public static String queryFpkjqkWssq(String channelId, String apiKey) {
		return get("queryFpkjqkWssq", "channelId", channelId, "apiKey", apiKey);
	}

	public static String queryFpyjJdcx(String channelId, String apiKey, String nsrsbh, String startDate,
			String endDate) {
		return get("queryFpyjJdcx", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "startDate",
				startDate, "endDate", endDate);
	}

	public static String queryFplgxx(String channelId, String apiKey, String nsrsbh) {
		return get("queryFplgxx", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh);
	}

	public static String queryFplyFpzl(String channelId, String apiKey, String nsrsbh) {
		return get("queryFplyFpzl", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh);
	}

	public static String queryFplyDefpjc(String channelId, String apiKey, String nsrsbh) {
		return get("queryFplyDefpjc", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh);
	}

	public static String queryFplyDefpzgxe(String channelId, String apiKey, String nsrsbh) {
		return get("queryFplyDefpzgxe", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh);
	}

	public static String queryFplgLgdcx(String channelId, String apiKey, String swjgDm, int range1, int range2) {
		return get("queryFplgLgdcx", "channelId", channelId, "apiKey", apiKey, "swjgDm", swjgDm, "range1", range1,
				"range2", range2);
	}

	public static String queryFplgLsjlcx(String channelId, String apiKey, String nsrsbh, int range1, int range2) {
		return get("queryFplgLsjlcx", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh, "range1", range1,
				"range2", range2);
	}

	public static String queryFplgYwmx(String channelId, String apiKey, String ywsqId, int range1, int range2) {
		return get("queryFplgYwmx", "channelId", channelId, "apiKey", apiKey, "ywsqId", ywsqId, "range1", range1,
				"range2", range2);
	}

	/** Every value as given (the caller URL-encodes the free-text and comma-joined fields). */
	public static String saveZzszpWssqData(String channelId, String apiKey, String ywDm, String swjgDm,
			String nsrsbh, String nsrmc, String djzclxDm, String djzclxmc, String fddbrmc, String bsrmc, String zxyy,
			String fpzlDm, String mygpsl, String mcgpsl, String cpzgsl, String gpfs, String czlx, String fpdmMc,
			String gpfsMc, String order, String fpjbr, String jbrzjlxMc, String zjhm, String jbrzjlxDm, String bz) {
		return get("saveZzszpWssqData", "channelId", given(channelId), "apiKey", given(apiKey), "ywDm", given(ywDm),
				"swjgDm", given(swjgDm), "nsrsbh", given(nsrsbh), "nsrmc", given(nsrmc), "djzclxDm",
				given(djzclxDm), "djzclxmc", given(djzclxmc), "fddbrmc", given(fddbrmc), "bsrmc", given(bsrmc),
				"zxyy", given(zxyy), "fpzlDm", given(fpzlDm), "mygpsl", given(mygpsl), "mcgpsl", given(mcgpsl),
				"cpzgsl", given(cpzgsl), "gpfs", given(gpfs), "czlx", given(czlx), "fpdmMc", given(fpdmMc),
				"gpfsMc", given(gpfsMc), "order", given(order), "fpjbr", given(fpjbr), "jbrzjlxMc",
				given(jbrzjlxMc), "zjhm", given(zjhm), "jbrzjlxDm", given(jbrzjlxDm), "bz", given(bz));
	}

	/** Every value as given (the caller URL-encodes the free-text and comma-joined fields). */
	public static String saveJddefpWssqData(String channelId, String apiKey, String ywDm, String swjgDm,
			String nsrsbh, String nsrmc, String djzclxDm, String djzclxmc, String fddbrmc, String lxr, String ls,
			String fpzlDm, String mygpsl, String mcgpsl, String cpzgsl, String gpfs, String czlx, String fpdmMc,
			String gpfsMc, String order, String zgxe, String fpjbr, String jbrzjlxMc, String zjhm, String jbrzjlxDm,
			String bz) {
		return get("saveJddefpWssqData", "channelId", given(channelId), "apiKey", given(apiKey), "ywDm",
				given(ywDm), "swjgDm", given(swjgDm), "nsrsbh", given(nsrsbh), "nsrmc", given(nsrmc), "djzclxDm",
				given(djzclxDm), "djzclxmc", given(djzclxmc), "fddbrmc", given(fddbrmc), "lxr", given(lxr), "ls",
				given(ls), "fpzlDm", given(fpzlDm), "mygpsl", given(mygpsl), "mcgpsl", given(mcgpsl), "cpzgsl",
				given(cpzgsl), "gpfs", given(gpfs), "czlx", given(czlx), "fpdmMc", given(fpdmMc), "gpfsMc",
				given(gpfsMc), "order", given(order), "zgxe", given(zgxe), "fpjbr", given(fpjbr), "jbrzjlxMc",
				given(jbrzjlxMc), "zjhm", given(zjhm), "jbrzjlxDm", given(jbrzjlxDm), "bz", given(bz));
	}

	/** Invoice check; verifyCodeText is what the user typed, verifyCode the captcha's id. */
	public static String queryFpcx(String channelId, String apiKey, String invoiceCode, String invoiceNumber,
			String identify, String billingTime, String totalAmount, String contact, String queryType,
			String verifyCodeText, String verifyCode) {
		return get("queryFpcx", "channelId", channelId, "apiKey", apiKey, "invoiceCode", invoiceCode,
				"invoiceNumber", invoiceNumber, "identify", identify, "billingTime", billingTime, "totalAmount",
				totalAmount, "contact", contact, "queryType", queryType, "verifyCodeText", verifyCodeText,
				"verifyCode", verifyCode);
	}

	/** Invoice lottery entry. */
	public static String queryFpcxCjlr(String channelId, String apiKey, String invoiceCode, String invoiceNumber,
			String identify, String totalAmount, String billingTime, String contact, String queryType) {
		return get("queryFpcxCjlr", "channelId", channelId, "apiKey", apiKey, "invoiceCode", invoiceCode,
				"invoiceNumber", invoiceNumber, "identify", identify, "totalAmount", totalAmount, "billingTime",
				billingTime, "contact", contact, "queryType", queryType);
	}

	/** Captcha image for the given captcha id. */
	public static String queryFpcxYzm(String channelId, String apiKey, String verifyCode) {
		return get("queryFpcxYzm", "channelId", channelId, "apiKey", apiKey, "verifyCode", verifyCode);
	}

	// ---- reservations ----

	public static String queryNsrYyqxYyph(String channelId, String apiKey, String nsrsbh) {
		return get("queryNsrYyqxYyph", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh);
	}

	public static String queryJhtFqbhlbYyph(String channelId, String apiKey) {
		return get("queryJhtFqbhlbYyph", "channelId", channelId, "apiKey", apiKey);
	}

	public static String queryAllBsqyYyphByLocation(String channelId, String apiKey, double latitude,
			double longitude) {
		return get("queryAllBsqyYyphByLocation", "channelId", channelId, "apiKey", apiKey, "latitude", latitude,
				"longitude", longitude);
	}

	/** keyword as given. */
	public static String queryAllBsqyYyphByPage(String channelId, String apiKey, int range1, int range2,
			String keyword, String type) {
		return get("queryAllBsqyYyphByPage", "channelId", channelId, "apiKey", apiKey, "range1", range1, "range2",
				range2, "keyword", given(keyword), "type", type);
	}

	public static String queryBsqyYyywYyph(String channelId, String apiKey, String areaId) {
		return get("queryBsqyYyywYyph", "channelId", channelId, "apiKey", apiKey, "areaId", areaId);
	}

	public static String querySwfjBsqyYyph(String channelId, String apiKey, String muId) {
		return get("querySwfjBsqyYyph", "channelId", channelId, "apiKey", apiKey, "muId", muId);
	}

	public static String queryBsqyYwYfSyyys(String channelId, String apiKey, String areaId, String itemId) {
		return get("queryBsqyYwYfSyyys", "channelId", channelId, "apiKey", apiKey, "areaId", areaId, "itemId",
				itemId);
	}

	public static String queryBsqyYwSdSyyys(String channelId, String apiKey, String areaId, String itemId,
			String dateIndex) {
		return get("queryBsqyYwSdSyyys", "channelId", channelId, "apiKey", apiKey, "areaId", areaId, "itemId",
				itemId, "dateIndex", dateIndex);
	}

	public static String queryNsrxxYyph(String channelId, String apiKey, String nsrsbh) {
		return get("queryNsrxxYyph", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh);
	}

	public static String queryAllYyjlBookedByNsr(String channelId, String apiKey, String nsrsbh, int pageIndex,
			int pageSize) {
		return get("queryAllYyjlBookedByNsr", "channelId", channelId, "apiKey", apiKey, "nsrsbh", nsrsbh,
				"pageIndex", pageIndex, "pageSize", pageSize);
	}

	public static String cancelYyjlBooked(String channelId, String apiKey, String sessionId) {
		return get("cancelYyjlBooked", "channelId", channelId, "apiKey", apiKey, "sessionId", sessionId);
	}

	// ---- information: calendar, notices, policies, guides, laws, consultations, surveys ----

	public static String queryZqrl(String channelId, String apiKey, String zqrq, String taxType) {
		return get("queryZqrl", "channelId", channelId, "apiKey", apiKey, "zqrq", zqrq, "taxType", taxType);
	}

	/** keyword as given. */
	public static String queryWzwd(String channelId, String apiKey, String columnId, int pageIndex, int pageSize,
			String keyword) {
		return get("queryWzwd", "channelId", channelId, "apiKey", apiKey, "columnId", columnId, "pageIndex",
				pageIndex, "pageSize", pageSize, "keyword", given(keyword));
	}

	public static String queryWdDoc(String channelId, String apiKey, String columnId, String wdId) {
		return get("queryWdDoc", "channelId", channelId, "apiKey", apiKey, "columnId", columnId, "wdId", wdId);
	}

	public static String queryBsznJdcxList(String channelId, String apiKey, String searchType, String pageNum) {
		return get("queryBsznJdcxList", "channelId", channelId, "apiKey", apiKey, "searchType", searchType,
				"pageNum", pageNum);
	}

	/** keyword as given; callers leave reserved1 and reserved2 empty. */
	public static String queryBsznList(String channelId, String apiKey, String reserved1, String reserved2,
			String classCode, String keyword, int pageNum, int pageSize, String searchType) {
		return get("queryBsznList", "channelId", channelId, "apiKey", apiKey, "reserved1", reserved1, "reserved2",
				reserved2, "classCode", classCode, "keyword", given(keyword), "pageNum", pageNum, "pageSize",
				pageSize, "searchType", searchType);
	}

	public static String queryBsznDoc(String channelId, String apiKey, String gcDm) {
		return get("queryBsznDoc", "channelId", channelId, "apiKey", apiKey, "gcDm", gcDm);
	}

	/** keyword as given. */
	public static String queryZcfgList(String channelId, String apiKey, String categoryCode, String keyword,
			int pageSize, int pageIndex, String code) {
		return get("queryZcfgList", "channelId", channelId, "apiKey", apiKey, "categoryCode", categoryCode,
				"keyword", given(keyword), "pageSize", pageSize, "pageIndex", pageIndex, "code", code);
	}

	public static String queryZcfgDoc(String channelId, String apiKey, String codeId) {
		return get("queryZcfgDoc", "channelId", channelId, "apiKey", apiKey, "codeId", codeId);
	}

	/** keyword as given; callers leave reserved1 and reserved2 empty. */
	public static String queryNszxList(String channelId, String apiKey, int pageNo, String keyword, int pageSize,
			String reserved1, String reserved2) {
		return get("queryNszxList", "channelId", channelId, "apiKey", apiKey, "pageNo", pageNo, "keyword",
				given(keyword), "pageSize", pageSize, "reserved1", reserved1, "reserved2", reserved2);
	}

	/** Callers leave reserved1 and reserved2 empty. */
	public static String queryNszxDoc(String channelId, String apiKey, int pageIndex, String nszxId, int pageSize,
			String reserved1, String reserved2) {
		return get("queryNszxDoc", "channelId", channelId, "apiKey", apiKey, "pageIndex", pageIndex, "nszxId", nszxId,
				"pageSize", pageSize, "reserved1", reserved1, "reserved2", reserved2);
	}

	/** keyword as given. */
	public static String queryTsjbSwjg(String channelId, String apiKey, int range1, int range2, String keyword,
			String type) {
		return get("queryTsjbSwjg", "channelId", channelId, "apiKey", apiKey, "range1", range1, "range2", range2,
				"keyword", given(keyword), "type", type);
	}

	public static String queryWsdcList(String channelId, String apiKey) {
		return get("queryWsdcList", "channelId", channelId, "apiKey", apiKey);
	}

	public static String queryWsdcWtxx(String channelId, String apiKey, String wsdcId) {
		return get("queryWsdcWtxx", "channelId", channelId, "apiKey", apiKey, "wsdcId", wsdcId);
	}

	/** One query parameter per entry of params. */
	public static String submitWsdcSurvey(Map<String, String> params) {
		Object[] nameValues = new Object[params.size() * 2];
		int i = 0;
		for (Map.Entry<String, String> entry : params.entrySet()) {
			nameValues[i++] = enc(entry.getKey());
			nameValues[i++] = entry.getValue();
		}
		return get("submitWsdcSurvey", nameValues);
	}
}
