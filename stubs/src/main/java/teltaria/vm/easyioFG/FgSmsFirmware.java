package teltaria.vm.easyioFG;

import java.util.ArrayList;
import java.util.List;
import teltaria.vm.StrRef;
import teltaria.vm.easyioFGSms.ParamSms;

/**
 * Stands in for the controller's firmware link to its GSM modem (FG CallFunc 244-252): it is not
 * the firmware, and no modem is reached. It keeps the modem's state (enabled, debug, the connection
 * settings) and records each SMS it is handed, with its number and text, in {@link #sent}. The
 * modem counts as connected while it is enabled with connection settings (an address and a port);
 * a message is taken at once and no error is reported. The signal is the board settings key
 * sms.signal (100 by default).
 */
public final class FgSmsFirmware
{
  /** One SMS handed to the modem. */
  public static final class Sms
  {
    public final String number, text;
    Sms(String number, String text) { this.number = number; this.text = text; }
  }

  public static final List<Sms> sent = new ArrayList<>();
  static boolean enabled, debug, configured;
  static int port;
  static String number = "";

  static synchronized int call(int id, Object param)
  {
    ParamSms p = (ParamSms)param;
    p.res = 0;
    switch (id)
    {
      case 244: p.version = StrRef.of("GSM modem stand-in 1.0"); break;
      case 245: debug = p.i0 != 0; break;
      case 246: enabled = p.i0 != 0; if (!enabled) configured = false; break;
      case 247: break; // ping: the stand-in is always there while enabled
      case 248:
        port = p.i1;
        configured = p.addr != null && port != 0;
        break;
      case 249: number = p.version == null ? "" : p.version.toString(); break;
      case 250:
      {
        if (!enabled || !configured) { p.res = -1; break; }
        String text = p.version == null ? "" : p.version.toString();
        if (p.i1 < text.length()) text = text.substring(0, Math.max(p.i1, 0));
        synchronized (sent) { sent.add(new Sms(number, text)); }
        break;
      }
      case 251: p.f0 = (float)teltaria.vm.easyio.Board.num("sms.signal", 100); break;
      case 252:
        p.i0 = enabled && configured ? 1 : 0;
        p.i1 = 0;
        p.version = StrRef.of("");
        break;
      default: return -1;
    }
    return p.res;
  }
}
