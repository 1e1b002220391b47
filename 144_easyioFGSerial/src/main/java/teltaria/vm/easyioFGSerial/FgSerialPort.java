/*
 * Passes serial port requests to native functions through Lib_n.CallFunc. Every method writes its
 * arguments into the one shared params object, calls a fixed function number with Sys.context, and
 * returns params.res. Calls must therefore not overlap. Fields left by an earlier call stay set
 * when close or flush run, because those two write nothing into params first.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class FgSerialPort
{
  public static int COM_2_API_OPEN;
  public static int COM_2_API_CLOSE;
  public static int COM_2_API_READS;
  public static int COM_2_API_WRITES;
  public static int COM_2_API_TRACE;
  public static int COM_2_API_FLUSH;

  public static Param_Serial params = new Param_Serial();


  /**
   * Open COM port.
   */
  public static int open(int baudrate, int databits, int stopbits, int parity)
  {
    params.i0 = baudrate;
    params.i1 = databits;
    params.i2 = stopbits;
    params.i3 = parity;

    Lib_n.CallFunc(159, params, Sys.context);

    return params.res;
  }

  /**
   * Close COM port.
   */
  public static int close()
  {
    Lib_n.CallFunc(160, params, Sys.context);

    return params.res;
  }

  /**
   * Read from buffer.
   */
  public static int readBytes(byte[] bytes, int start, int size)
  {
    // The buffer, start offset and size describe the slice handed to the native call; callers
    // treat the returned res as the number of bytes moved.
    params.buf = bytes;
    params.i0 = start;
    params.i1 = size;

    Lib_n.CallFunc(161, params, Sys.context);

    return params.res;
  }

  /**
   * Write to buffer.
   */
  public static int writeBytes(byte[] bytes, int start, int size)
  {
    params.buf = bytes;
    params.i0 = start;
    params.i1 = size;

    Lib_n.CallFunc(162, params, Sys.context);

    return params.res;
  }

  /**
   * Enable or disable debug trace.
   */
  public static int trace(byte debug)
  {
    // Any nonzero byte is sent as 1, so the native side only ever sees 0 or 1.
    params.i0 = (debug != 0) ? 1 : 0;

    Lib_n.CallFunc(282, params, Sys.context);

    return params.res;
  }

  /**
   * Flush all buffer.
   */
  public static int flush()
  {
    Lib_n.CallFunc(283, params, Sys.context);

    return params.res;
  }

  public void _iInit() {}

  public static void _sInit()
  {
    // Only the shared params object needs setting up; the instance _iInit has nothing to do.
    params._iInit();
  }

}
