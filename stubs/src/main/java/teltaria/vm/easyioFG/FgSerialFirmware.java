package teltaria.vm.easyioFG;

import java.io.ByteArrayOutputStream;
import teltaria.vm.easyioFGSerial.Param_Serial;

/**
 * Stands in for the controller's firmware serial port (FG CallFunc 159-162, 282, 283): it is not
 * the firmware. The board has one COM port; what the controller writes to it is kept for the
 * port's other end, and what the other end sends is read back by the controller. The other end is
 * reached through {@link #deviceRead()} and {@link #deviceWrite(byte[])}.
 */
public final class FgSerialFirmware
{
  private static boolean open;
  private static boolean trace;
  private static final int[] settings = new int[4];
  private static final ByteArrayOutputStream toDevice = new ByteArrayOutputStream();
  private static final ByteArrayOutputStream toController = new ByteArrayOutputStream();

  private FgSerialFirmware() {}

  static synchronized int call(int id, Object param)
  {
    Param_Serial p = (Param_Serial)param;
    switch (id)
    {
      case 159:
        settings[0] = p.i0; settings[1] = p.i1; settings[2] = p.i2; settings[3] = p.i3;
        open = true;
        p.res = 0;
        return 0;
      case 160:
        open = false;
        p.res = 0;
        return 0;
      case 161:
      {
        if (!open) { p.res = -1; return 0; }
        byte[] in = toController.toByteArray();
        int n = Math.min(in.length, p.i1);
        System.arraycopy(in, 0, p.buf, p.i0, n);
        toController.reset();
        toController.write(in, n, in.length - n);
        if (trace && n > 0) System.out.println("COM RX " + n + " bytes");
        p.res = n;
        return 0;
      }
      case 162:
        if (!open) { p.res = -1; return 0; }
        toDevice.write(p.buf, p.i0, p.i1);
        if (trace) System.out.println("COM TX " + p.i1 + " bytes");
        p.res = p.i1;
        return 0;
      case 282:
        trace = p.i0 != 0;
        p.res = 0;
        return 0;
      case 283:
        toController.reset();
        toDevice.reset();
        p.res = 0;
        return 0;
      default:
        return -1;
    }
  }

  /** Whether the controller holds the port open. */
  public static synchronized boolean isOpen() { return open; }

  /** The line settings of the last open: baud rate, data bits, stop bits, parity codes. */
  public static synchronized int[] settings() { return settings.clone(); }

  /** The other end: takes every byte the controller has written since the last call. */
  public static synchronized byte[] deviceRead()
  {
    byte[] b = toDevice.toByteArray();
    toDevice.reset();
    return b;
  }

  /** The other end: sends bytes for the controller to read. */
  public static synchronized void deviceWrite(byte[] bytes)
  {
    toController.write(bytes, 0, bytes.length);
  }
}
