package teltaria.vm.easyio30p;

import teltaria.vm.easyio.Board;

/**
 * Stands in for the controller's firmware (the 30P I/O board): it is not the firmware. Each channel
 * keeps its settings and state in memory and is worked out when it is read. Input readings come
 * from the board settings file (easyio.Board): in.N is analog input N's reading in percent of its
 * range, di.N digital input N, pulse.N the pulse count of channel N.
 */
final class Board30p
{
  private Board30p() {}

  static long nowMs() { return System.nanoTime() / 1000000L; }

  /** Time (ms) a condition has held, for the delays. */
  static final class Hold
  {
    long since = -1;
    boolean held(boolean cond, long delayMs)
    {
      if (!cond) { since = -1; return false; }
      if (since < 0) since = nowMs();
      return nowMs() - since >= delayMs;
    }
  }

  /** On/off counters, timers and latches of a digital channel. */
  static final class Counters
  {
    int state = -1;
    long lastMs = nowMs();
    int onCounter, offCounter;
    long onMs, offMs;
    byte onLatch, offLatch;

    void sample(int s)
    {
      long now = nowMs();
      if (state == 1) onMs += now - lastMs; else if (state == 0) offMs += now - lastMs;
      lastMs = now;
      if (state >= 0 && s != state)
      {
        if (s == 1) { onCounter++; onLatch = 1; } else { offCounter++; offLatch = 1; }
      }
      state = s;
    }
  }

  // ---------------- analog inputs ----------------
  static final class AI
  {
    float scaleLow, scaleHigh = 100, lowCutOff, offset, onLevel = 55, offLevel = -45;
    int inputType, tempTable, decimalPoint = 2;
    byte cutOffEnable, squareRoot;
    byte highEnable, lowEnable, manualReset;
    float highLimit = 100, lowLimit, deadband = 1;
    int delaySec = 5;
    int alarm;
    final Hold highHold = new Hold(), lowHold = new Hold();
    float max = -Float.MAX_VALUE, min = Float.MAX_VALUE;
  }

  static final AI[] ai = new AI[256];
  static AI ai(int ch) { if (ai[ch & 0xff] == null) ai[ch & 0xff] = new AI(); return ai[ch & 0xff]; }

  static float aiRaw(int ch) { return (float)Board.input(ch); }

  /** The scaled value: the reading's share of the range (square root if linearised) on the scale. */
  static float aiValue(int ch)
  {
    AI a = ai(ch);
    float f = aiRaw(ch) / 100f;
    if (a.squareRoot != 0) f = f <= 0 ? 0 : (float)Math.sqrt(f);
    float v = a.scaleLow + f * (a.scaleHigh - a.scaleLow) + a.offset;
    if (a.cutOffEnable != 0 && v < a.lowCutOff) v = a.scaleLow;
    float p = (float)Math.pow(10, a.decimalPoint);
    v = Math.round(v * p) / p;
    if (v > a.max) a.max = v;
    if (v < a.min) a.min = v;
    updateAlarm(a, v);
    return v;
  }

  /** 0 none, 1 low, 2 high; an alarm clears once the value is back past the deadband (auto reset). */
  static void updateAlarm(AI a, float v)
  {
    long d = a.delaySec * 1000L;
    boolean hi = a.highEnable != 0 && a.highHold.held(v > a.highLimit, d);
    boolean lo = a.lowEnable != 0 && a.lowHold.held(v < a.lowLimit, d);
    if (hi) a.alarm = 2;
    else if (lo) a.alarm = 1;
    else if (a.manualReset == 0)
    {
      if (a.alarm == 2 && (a.highEnable == 0 || v < a.highLimit - a.deadband)) a.alarm = 0;
      if (a.alarm == 1 && (a.lowEnable == 0 || v > a.lowLimit + a.deadband)) a.alarm = 0;
    }
  }

  // ---------------- analog outputs ----------------
  static final class AO
  {
    final float[] prio = new float[17];
    float relinquishDefault, scaleLow, scaleHigh = 100, clampHigh = 100, clampLow;
    byte clampHighEnable, clampLowEnable, reverse, squareRoot;
    int outputType;
    float max = -Float.MAX_VALUE, min = Float.MAX_VALUE;
    AO() { java.util.Arrays.fill(prio, Float.NaN); }
  }

  static final AO[] ao = new AO[256];
  static AO ao(int ch) { if (ao[ch & 0xff] == null) ao[ch & 0xff] = new AO(); return ao[ch & 0xff]; }

  /** The highest priority level that holds a value, else the relinquish default; then clamped. */
  static float aoValue(int ch)
  {
    AO a = ao(ch);
    float v = a.relinquishDefault;
    for (int i = 1; i <= 16; i++) if (!Float.isNaN(a.prio[i])) { v = a.prio[i]; break; }
    if (a.clampHighEnable != 0 && v > a.clampHigh) v = a.clampHigh;
    if (a.clampLowEnable != 0 && v < a.clampLow) v = a.clampLow;
    if (v > a.max) a.max = v;
    if (v < a.min) a.min = v;
    return v;
  }

  /** The output signal in percent of its range. */
  static float aoRaw(int ch)
  {
    AO a = ao(ch);
    float span = a.scaleHigh - a.scaleLow;
    float f = span == 0 ? 0 : (aoValue(ch) - a.scaleLow) / span;
    if (a.squareRoot != 0) f = f * f;
    if (a.reverse != 0) f = 1 - f;
    return f * 100f;
  }

  // ---------------- digital inputs ----------------
  static final class DI
  {
    byte polarity, alarmEnable, alarmState, manualReset;
    int delaySec;
    byte alarm;
    final Hold hold = new Hold();
    final Counters c = new Counters();
  }

  static final DI[] di = new DI[256];
  static DI di(int ch) { if (di[ch & 0xff] == null) di[ch & 0xff] = new DI(); return di[ch & 0xff]; }

  static byte diValue(int ch)
  {
    DI d = di(ch);
    int s = Board.digital(ch) ^ (d.polarity != 0 ? 1 : 0);
    d.c.sample(s);
    boolean cond = d.alarmEnable != 0 && s == (d.alarmState != 0 ? 1 : 0);
    if (d.hold.held(cond, d.delaySec * 1000L)) d.alarm = 1;
    else if (!cond && d.manualReset == 0) d.alarm = 0;
    return (byte)s;
  }

  // ---------------- digital outputs ----------------
  static final int NUL = 2;

  static final class DO
  {
    final int[] prio = new int[17];
    int relinquishDefault;
    byte polarity;
    int minOnSec, minOffSec, interDelaySec;
    int out = -1;
    long changedMs;
    final Counters c = new Counters();
    DO() { java.util.Arrays.fill(prio, NUL); }
  }

  static final DO[] dout = new DO[256];
  static DO dout(int ch) { if (dout[ch & 0xff] == null) dout[ch & 0xff] = new DO(); return dout[ch & 0xff]; }

  /** The commanded state: the highest level that holds 0 or 1, else the relinquish default. */
  static int doCommand(DO d)
  {
    for (int i = 1; i <= 16; i++) if (d.prio[i] == 0 || d.prio[i] == 1) return d.prio[i];
    return d.relinquishDefault != 0 ? 1 : 0;
  }

  /**
   * The output follows the command, but once it changed it holds for the minimum on or off time;
   * while it holds, level 6 carries the held state.
   */
  static int doValue(int ch)
  {
    DO d = dout(ch);
    int want = doCommand(d);
    long now = nowMs();
    if (d.out < 0) { d.out = want; d.changedMs = now; }
    else if (want != d.out && hold(d, now) == NUL) { d.out = want; d.changedMs = now; }
    d.c.sample(d.out);
    return d.out;
  }

  static int hold(DO d, long now)
  {
    long min = (d.out == 1 ? d.minOnSec : d.minOffSec) * 1000L;
    return now - d.changedMs < min ? d.out : NUL;
  }

  static int doPriority(int ch, int level)
  {
    DO d = dout(ch);
    if (level == 6) { doValue(ch); return d.out >= 0 ? hold(d, nowMs()) : NUL; }
    return d.prio[level];
  }

  // ---------------- pulse accumulators ----------------
  static final class PA
  {
    byte enable;
    float unitPerPulse = 1, costPerUnit;
    long last = Long.MIN_VALUE;
    int count;
  }

  static final PA[] pa = new PA[256];
  static PA pa(int ch) { if (pa[ch & 0xff] == null) pa[ch & 0xff] = new PA(); return pa[ch & 0xff]; }

  /** Counts the pulses that came while the accumulator was enabled. */
  static int paCount(int ch)
  {
    PA p = pa(ch);
    long now = Board.pulses(ch);
    if (p.last != Long.MIN_VALUE && p.enable != 0 && now > p.last) p.count += (int)(now - p.last);
    p.last = now;
    return p.count;
  }

  // ---------------- PWM ----------------
  static final class PW
  {
    byte enable;
    float scaleLow, scaleHigh = 100, set = 50;
    int periodMs = 500;
  }

  static final PW[] pw = new PW[256];
  static PW pw(int ch) { if (pw[ch & 0xff] == null) pw[ch & 0xff] = new PW(); return pw[ch & 0xff]; }

  /** Duty cycle in percent: the set value's place on the input scale, within 0..100. */
  static float pwDuty(int ch)
  {
    PW p = pw(ch);
    float span = p.scaleHigh - p.scaleLow;
    float d = span == 0 ? 0 : (p.set - p.scaleLow) / span * 100f;
    return Math.max(0, Math.min(100, d));
  }

  static byte pwOut(int ch)
  {
    PW p = pw(ch);
    if (p.enable == 0 || p.periodMs <= 0) return 0;
    long t = nowMs() % p.periodMs;
    return (byte)(t < pwDuty(ch) * p.periodMs / 100f ? 1 : 0);
  }

  // ---------------- totalisers ----------------
  static final class TT
  {
    byte enable, alarmEnable, manualReset;
    float input, scaleFactor = 1, alarmValue, lowCutOff;
    int inputSelection, rateTimeBase;
    double total;
    byte alarm;
    long lastMs = -1;
  }

  static final TT[] tt = new TT[256];
  static TT tt(int ch) { if (tt[ch & 0xff] == null) tt[ch & 0xff] = new TT(); return tt[ch & 0xff]; }

  /** The rate: the input slot with selection 0, else analog input channel N. */
  static float ttInput(int ch)
  {
    TT t = tt(ch);
    return t.inputSelection == 0 ? t.input : aiValue(t.inputSelection);
  }

  /** Adds rate x scale factor over the time passed, per second/minute/hour/day (time base 0..3). */
  static float ttTotal(int ch)
  {
    TT t = tt(ch);
    long now = nowMs();
    if (t.lastMs >= 0 && t.enable != 0)
    {
      float in = ttInput(ch);
      if (in >= t.lowCutOff)
      {
        double base = t.rateTimeBase == 1 ? 60 : t.rateTimeBase == 2 ? 3600 : t.rateTimeBase == 3 ? 86400 : 1;
        t.total += in * t.scaleFactor * ((now - t.lastMs) / 1000.0) / base;
      }
    }
    t.lastMs = now;
    boolean over = t.alarmEnable != 0 && t.total >= t.alarmValue;
    if (over) t.alarm = 1; else if (t.manualReset == 0) t.alarm = 0;
    return (float)t.total;
  }
}
