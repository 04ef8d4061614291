package net.velnetix.mobile.yst.locus;

import java.util.List;

/**
 * LockPatternView 绘制过程的回调。
 */
public interface OnPatternListener {
    /** 开始绘制 */
    void onPatternStart();

    /** 图案被清除 */
    void onPatternCleared();

    /** 连上了一个新的点，pattern 为目前连上的全部点 */
    void onPatternCellAdded(List<LockPatternView.Cell> pattern);

    /** 手指抬起，pattern 为绘制完成的图案 */
    void onPatternDetected(List<LockPatternView.Cell> pattern);
}
