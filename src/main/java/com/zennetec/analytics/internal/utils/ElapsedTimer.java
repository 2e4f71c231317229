package com.zennetec.analytics.internal.utils;

/**
 * 一个计时器类，用于测量和管理时间间隔。
 * 它能够记录经过的时间、判断时间是否在容差范围内、重置计时器以及检查是否已超过指定时长。
 */
public final class ElapsedTimer {
   /**
    * 获取经过的时间
    * @return 经过的时间（毫秒）
    */
   public long getElapsed() {
      return System.currentTimeMillis() - this.startTime;
   }

   /**
    * 检查经过的时间与期望时间之差是否在指定容差范围内
    * @param expectedTime 期望经过的时间
    * @param tolerance 容差范围
    * @return 如果差值在容差范围内则返回true，否则返回false
    */
   public boolean isWithinTolerance(long expectedTime, long tolerance) {
      return Math.abs(System.currentTimeMillis() - this.startTime - expectedTime) <= tolerance;
   }

   /**
    * 计时器的开始时间
    */
   private long startTime = System.currentTimeMillis();

   /**
    * 重置计时器
    */
   public void reset() {
      this.startTime = System.currentTimeMillis();
   }

   /**
    * 检查指定时间是否已过去
    * @param duration 需要检查的时间长度
    * @return 如果已过指定时间则返回true，否则返回false
    */
   public boolean hasElapsed(long duration) {
      return System.currentTimeMillis() - this.startTime >= duration;
   }
}
