package teltaria.vm.easyioFW;

import java.net.InetAddress;
import teltaria.vm.StrRef;
import teltaria.vm.easyioFWNtp.Param_Dns_Ip;

/**
 * Stands in for the controller's firmware host-name lookup (FW CallFunc 138 start, 139 poll): it is
 * not the firmware. The lookup is real (java.net.InetAddress, through this machine's resolver) and
 * runs on a background thread. 138 takes the name in param.Out and answers 0, or -1 while a lookup
 * is running; 139 answers -1 while it runs, 0 with the IPv4 address in param.Out when it is done,
 * and -30000 when the name does not resolve.
 */
final class FwDnsFirmware
{
  private static int state; // 0 idle, 1 running, 2 done
  private static String result;

  static synchronized int call(int id, Object param)
  {
    Param_Dns_Ip p = (Param_Dns_Ip)param;
    if (id == 138)
    {
      if (state == 1) return -1;
      String host = p.Out == null ? "" : p.Out.toString();
      state = 1;
      Thread t = new Thread(() -> {
        String ip;
        try { ip = InetAddress.getByName(host).getHostAddress(); } catch (Exception e) { ip = null; }
        synchronized (FwDnsFirmware.class) { result = ip; state = 2; }
      }, "fw-dns");
      t.setDaemon(true);
      t.start();
      return 0;
    }
    if (state == 1) return -1;
    if (state == 0 || result == null) { state = 0; return -30000; }
    state = 0;
    p.Out = StrRef.of(result);
    return 0;
  }
}
