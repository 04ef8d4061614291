/*
 * Accepts file names that end with the suffix and, when a non-empty prefix is given, also contain
 * that text anywhere in the name.
 */
package net.velnetix.mobile.yst.camera;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 名称和后缀名文件过滤器
 */
class SuffixFilenameFilter implements FilenameFilter {
    // 名称中包含的文字
    private final String prefix;
    // 扩展名
    private final String suffix;

    SuffixFilenameFilter(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public boolean accept(File dir, String filename) {
        // Matching is case-sensitive. Example with prefix "abc" and suffix ".jpg": "x_abc1.jpg"
        // passes, while "abc.png" and "x_ABC1.jpg" do not.
        if (prefix != null && !prefix.equals("")) {
            return filename.contains(prefix) && filename.endsWith(suffix);
        } else {
            return filename.endsWith(suffix);
        }
    }
}
