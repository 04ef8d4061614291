package net.velnetix.mobile.yst.locus;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 保存与校验用户的手势密码。SharedPreferences 中只存图案的 SHA-1 摘要。
 * 是否启用手势密码由 App.isSetPwd 记录。
 */
public class LocusManager {

    /** 图案至少连接的点数 */
    public static final int MIN_PATTERN_SIZE = 4;
    /** 连续输错多少次后暂停输入 */
    public static final int FAILED_ATTEMPTS_BEFORE_TIMEOUT = 5;
    /** 暂停输入的时长（毫秒） */
    public static final long FAILED_ATTEMPT_TIMEOUT_MS = 30000L;

    private static final String KEY_PATTERN = "pattern";
    private final SharedPreferences prefs;

    public LocusManager(Context context) {
        prefs = context.getSharedPreferences("locus", Context.MODE_PRIVATE);
    }

    /** 保存新的手势密码，替换原有的 */
    public void saveLockPattern(List<LockPatternView.Cell> pattern) {
        prefs.edit().putString(KEY_PATTERN, digest(pattern)).commit();
    }

    /** 图案与保存的手势密码相同时为 true，没有保存时为 false */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        String saved = prefs.getString(KEY_PATTERN, null);
        return saved != null && pattern != null && saved.equals(digest(pattern));
    }

    /** 删除保存的手势密码 */
    public void clearLock() {
        prefs.edit().remove(KEY_PATTERN).commit();
    }

    /** 每个点记为 row*3+column 的一个字节，取 SHA-1 的十六进制 */
    private static String digest(List<LockPatternView.Cell> pattern) {
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            bytes[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
