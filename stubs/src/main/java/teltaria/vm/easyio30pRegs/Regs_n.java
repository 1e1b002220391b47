package teltaria.vm.easyio30pRegs;

import teltaria.vm.easyio.Board;

/**
 * Stands in for the controller's firmware (its Modbus register bank): it is not the firmware.
 * Coils and holding registers are kept in memory; discrete inputs and input registers, which the
 * bus side writes, read the board settings file (regDi.N = 0/1, regIr.N = a 16-bit word).
 * Addresses run 0..9999 in each table; a float or long takes two registers, high word first.
 */
public class Regs_n
{
  static final int SIZE = 10000;
  static final byte[] coils = new byte[SIZE];
  static final short[] holding = new short[SIZE];

  static byte ok(int addr, int width) { return (byte)(addr >= 0 && addr + width <= SIZE ? 1 : 0); }

  static short ir(int addr) { return (short)Board.num("regIr." + addr, 0); }

  static int join(short hi, short lo) { return (hi << 16) | (lo & 0xFFFF); }

  public static byte checkDiscreteInput(int addr, Object ctx) { return ok(addr, 1); }
  public static byte checkCoilOutput(int addr, Object ctx) { return ok(addr, 1); }
  public static byte checkInputRegisterWord(int addr, Object ctx) { return ok(addr, 1); }
  public static byte checkInputRegisterLong(int addr, Object ctx) { return ok(addr, 2); }
  public static byte checkInputRegisterFloat(int addr, Object ctx) { return ok(addr, 2); }
  public static byte checkHoldingRegisterWord(int addr, Object ctx) { return ok(addr, 1); }
  public static byte checkHoldingRegisterLong(int addr, Object ctx) { return ok(addr, 2); }
  public static byte checkHoldingRegisterFloat(int addr, Object ctx) { return ok(addr, 2); }

  public static byte getDicreteInputValue(int addr, Object ctx)
  {
    return ok(addr, 1) != 0 && Board.num("regDi." + addr, 0) != 0 ? (byte)1 : (byte)0;
  }

  public static byte getCoilOutputValue(int addr, Object ctx) { return ok(addr, 1) != 0 ? coils[addr] : 0; }

  public static void setCoilOutputValue(int addr, byte v, Object ctx) { if (ok(addr, 1) != 0) coils[addr] = (byte)(v != 0 ? 1 : 0); }

  public static void getInputRegisterWord(int addr, RegWord r, Object ctx) { if (ok(addr, 1) != 0) r.data = ir(addr); }
  public static void getInputRegisterLong(int addr, RegLong r, Object ctx) { if (ok(addr, 2) != 0) r.data = join(ir(addr), ir(addr + 1)); }
  public static void getInputRegisterFloat(int addr, RegFloat r, Object ctx) { if (ok(addr, 2) != 0) r.data = Float.intBitsToFloat(join(ir(addr), ir(addr + 1))); }

  public static void getHoldingRegisterWord(int addr, RegWord r, Object ctx) { if (ok(addr, 1) != 0) r.data = holding[addr]; }
  public static void getHoldingRegisterLong(int addr, RegLong r, Object ctx) { if (ok(addr, 2) != 0) r.data = join(holding[addr], holding[addr + 1]); }
  public static void getHoldingRegisterFloat(int addr, RegFloat r, Object ctx) { if (ok(addr, 2) != 0) r.data = Float.intBitsToFloat(join(holding[addr], holding[addr + 1])); }

  public static void setHoldingRegisterWord(int addr, RegWord r, Object ctx) { if (ok(addr, 1) != 0) holding[addr] = r.data; }
  public static void setHoldingRegisterLong(int addr, RegLong r, Object ctx) { if (ok(addr, 2) != 0) put(addr, r.data); }
  public static void setHoldingRegisterFloat(int addr, RegFloat r, Object ctx) { if (ok(addr, 2) != 0) put(addr, Float.floatToIntBits(r.data)); }

  static void put(int addr, int v) { holding[addr] = (short)(v >>> 16); holding[addr + 1] = (short)v; }
}
