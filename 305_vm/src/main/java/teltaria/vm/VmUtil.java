/*
 * Static helpers that kit code calls: interned string constants, Buf constants decoded from
 * base64, float comparison and the reflection hook for each KitConst.
 */
package teltaria.vm;

import java.util.Base64;
import java.util.HashMap;

/**
 * Constants and helpers used by the kits. String constants are interned: two equal constants are
 * one StrRef, and a slot's name is the same StrRef as a constant of the same text, so callers may
 * compare them with ==.
 */
public class VmUtil
{
  private static final HashMap<String, StrRef> consts = new HashMap<>();

  public static synchronized StrRef strConst(String s)
  {
    // The first call for a text makes the StrRef, and every later call returns that same object.
    return consts.computeIfAbsent(s, StrRef::of);
  }

  /** Decodes a Buf constant's base64 literal. */
  public static byte[] bufConst(String s) { return Base64.getDecoder().decode(s); }

  /** Float equality where NaN equals NaN. */
  public static boolean floatEQ(float a, float b) { return a == b || (Float.isNaN(a) && Float.isNaN(b)); }

  /**
   * floatNE is false for two NaNs, and also for +0.0 against -0.0.
   */
  public static boolean floatNE(float a, float b) { return !floatEQ(a, b); }

  /** Fills a KitConst's kit, types and slots; each KitConst's initReflect calls it. */
  public static void initReflect(Class<?> kitConst) { teltaria.vm.sys.Kit.reflect(kitConst); }
}
