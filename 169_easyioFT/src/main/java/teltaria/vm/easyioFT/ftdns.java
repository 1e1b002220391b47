package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;

/**
 * One host-name lookup at a time through the firmware's DNS client (Lib.dns_*): dns_query starts
 * it, dns_queryDone tells when the answer is in, then dns_getStatus, dns_getIp or dns_getError.
 */
public class ftdns
{
  public static final int STATE_IDLE = 0;
  public static final int STATE_QUERY = 1;
  public static final int STATE_RESULT = 2;
  public static final int STATUS_OK = 0;

  public static StrRef errorText = VmUtil.strConst("Error::DNS lookup failed");

  /** 1 from a lookup started here until its answer is taken. */
  public byte asked;

  /**
   * Starts a lookup of hostName; 0 while the client is busy with another one. An answer to this
   * one's own earlier lookup that was never taken is dropped first.
   */
  public byte dns_query(StrRef hostName)
  {
    if (asked != 0 && Lib.dns_getState() == STATE_RESULT) Lib.dns_setRead();
    if (Lib.dns_getState() != STATE_IDLE) return 0;
    Lib.dns_setRequest(hostName);
    asked = 1;
    return 1;
  }

  public byte dns_queryDone()
  {
    return (byte)(Lib.dns_getState() == STATE_RESULT ? 1 : 0);
  }

  public int dns_getStatus()
  {
    return Lib.dns_getStatus();
  }

  /** The address found; the answer is then taken and the client is free again. */
  public StrRef dns_getIp()
  {
    StrRef ip = Lib.dns_getResultIp();
    Lib.dns_setRead();
    asked = 0;
    return ip;
  }

  public StrRef dns_getError()
  {
    Lib.dns_setRead();
    asked = 0;
    return errorText;
  }

  public void _iInit()
  {
  }
}
