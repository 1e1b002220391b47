/*
 * Fetches a true/false value from a remote host over TCP on a timer and publishes it in the out
 * slot. Each execute call advances a small state machine held in mode and timeout: mode 0 waits
 * updateInterval and starts a connect, mode 1 waits for the connect and sends the request, mode 2
 * waits briefly and then reads and parses the reply. Progress and failures are written to the
 * status slot through println. _iInit must run first to size the buffers and set the defaults.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class getBool extends Component
{
  public Buf hostAddress = new Buf();
  public Buf apiKey = new Buf();
  public Buf status = new Buf();
  public int port;
  /**
   * execute multiplies this by 1000000000 ticks, so the default 120 means a wait of 120000000000
   * ticks between requests.
   */
  public long updateInterval;
  public int feedid;
  public byte out;
  public byte enable;
  public byte debug;
  /**
   * Step of the request cycle: 0 idle, 1 connecting, 2 awaiting reply, 3 back-off; execute resets
   * any other value to 0.
   */
  public int mode;
  /**
   * Tick stamp taken when the current step began; every wait in execute is measured from it.
   */
  public long timeout;
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  /**
   * Receive buffer; mode2 reads at most 399 bytes so one byte stays free for the zero terminator.
   */
  public byte[] bin = new byte[400];
  public StrRef tempStr = StrRef.make(32);
  public void start()
  {
    // Stamping now makes the first request wait a full updateInterval after start.
    this.timeout = Sys_n.ticks(Sys.context);
  }
  public void stop() {
    TcpSocket_n.close(this.client, Sys.context);
  }

  /**
   * With timeout cleared the interval counts from tick zero, so once ticks pass updateInterval
   * times 1000000000 the execute below connects at once, if enabled.
   */
  public void get() { this.timeout = 0L;
    this.mode = 0;
    execute();
  }

  public void execute()
  {
    if (this.enable == 0) return;
    switch (this.mode) {
    case 0:
      if (Sys_n.ticks(Sys.context) > this.timeout + 1000000000L * this.updateInterval) {
        println(KitConst.str0);
        mode0();
      } break;
    case 1:
      // A non-zero finishConnect means the attempt has ended, and isClosed tells success from
      // failure; while it is still pending, the attempt is dropped after 5000000000 ticks.
      if (TcpSocket_n.finishConnect(this.client, Sys.context) != 0) {
        if (this.client.isClosed() == 0) {
          println(KitConst.str60);
          mode1();
        } else {
          println(KitConst.str2);
          closeConnection();
        }
      }
      else if (Sys_n.ticks(Sys.context) > this.timeout + 5000000000L) {
            println(KitConst.str3);
            closeConnection();
          }
      break;
    default:
      this.mode = 0;
      return;
    case 2:
      if (Sys_n.ticks(Sys.context) > this.timeout + 1000000000L) {
        // closeConnection runs after either result, so mode goes back to 0 and the next request
        // waits a full updateInterval from now.
        if (mode2() != 0)
        {
          this.mode = 0;
        }
        else {
          println(KitConst.str61);
          this.mode = 3;
        }
        closeConnection();
        break;
      }  break;
    case 3:
      if (Sys_n.ticks(Sys.context) > this.timeout + 1000000000L) {
        this.mode = 0;
      } break;
    }
  }

  public void closeConnection() {
    TcpSocket_n.close(this.client, Sys.context);
    this.mode = 0;
    this.timeout = Sys_n.ticks(Sys.context);
  }

  public void mode0() {
    TcpSocket_n.close(this.client, Sys.context);
    // On a bad address or a failed connect, mode and timeout stay as they were, so the next
    // execute tries again straight away.
    if (this.addr.parse(Buf_n.toStr(this.hostAddress, Sys.context)) == 0) {
      println(KitConst.str5);
      return;
    }if (TcpSocket_n.connect(this.client, this.addr, this.port, Sys.context) == 0) {
      println(KitConst.str6);
      return;
    }this.mode = 1;
    this.timeout = Sys_n.ticks(Sys.context);
  }

  public void mode1() {
    // The request goes out as fixed pieces around feedid, apiKey and host; TcpPrintln adds nothing
    // between them, so any separators must be inside the constants.
    TcpPrintln(KitConst.str62, this.debug);
    TcpPrintln(Sys_n.intStr(this.feedid, Sys.context), this.debug);
    TcpPrintln(KitConst.str63, this.debug);
    // the API key is never echoed to the debug output
    TcpPrintln(Buf_n.toStr(this.apiKey, Sys.context), (byte) 0);
    TcpPrintln(KitConst.str12, this.debug);
    // When hostAddress equals str64, str65 is sent as the host in its place.
    if (Str_n.equals(Buf_n.toStr(this.hostAddress, Sys.context), KitConst.str64, Sys.context) != 0) TcpPrintln(KitConst.str65, this.debug);
    else
      TcpPrintln(Buf_n.toStr(this.hostAddress, Sys.context), this.debug);
    TcpPrintln(KitConst.str13, this.debug);
    TcpPrintln(KitConst.str14, this.debug);
    TcpPrintln(KitConst.str15, this.debug);

    // Mode 2 with a fresh stamp gives the host 1000000000 ticks to answer before the read.
    this.mode = 2;
    this.timeout = Sys_n.ticks(Sys.context);
  }

  public byte mode2() {
    int len = 1;
    // leave room for the terminating zero
    int len2 = TcpSocket_n.read(this.client, this.bin, 0, this.bin.length - 1, Sys.context);
    // Any read count below 3 counts as a failed reply.
    if (len2 > 2) {
      this.bin[len2] = 0;

      StrRef msg = Str_n.fromBytes(this.bin, 0, Sys.context);
      if (this.debug != 0)
        ((OutStream)Sys.out).print(msg);
      if (this.debug != 0) ((OutStream)Sys.out).print(KitConst.str66);
      int pos = posStr(msg, KitConst.str67);
      // The value starts 14 bytes past the marker; a missing marker or a reply too short to reach
      // that offset is a failure.
      if (pos < 0 || pos + 14 > len2) {
        println(KitConst.str68);
        return 0;
      }
      StrRef str = Str_n.fromBytes(this.bin, pos + 14, Sys.context);

      // Only '1' followed by '"' sets out to true; "0"" or "10"" both give false.
      if (Str_n.get(str, 0, Sys.context) == '1' && Str_n.get(str, 1, Sys.context) == '"')
        ((Component)this).setBool(KitConst.slotgetBool_out, (byte) 1);
      else ((Component)this).setBool(KitConst.slotgetBool_out, (byte) 0);
      println(KitConst.str4);
      return 1;
    }
    println(KitConst.str68);
    return 0;
  }

  // index of the first occurrence of str in msg, or -1
  public int posStr(StrRef msg, StrRef str) {
    // i slides along msg while the inner loop compares str char by char; a mismatch advances i,
    // and a full match leaves found set, which ends the search. For msg "abcd" and str "bc", i=0
    // fails on 'a', then i=1 matches and 1 is returned.
    int i = 0, x;
    int found = 0;

    for (x = Str_n.length(msg, Sys.context); found == 0 && i + Str_n.length(str, Sys.context) < x;) {
      for (int j = 0; j < Str_n.length(str, Sys.context); j++) {
        if (Str_n.get(msg, i + j, Sys.context) != Str_n.get(str, j, Sys.context)) {
          found = 0;
          i++; break;
        }
        found = 1;
      }
    }
    if (found != 0) return i;
    return -1;
  }

  /**
   * Writes exactly the string's length in bytes, with no terminator or line end added; when debug
   * is set the text is echoed locally first.
   */
  public void TcpPrintln(StrRef msg, byte debug) { byte[] chars = Str_n.toBytes(msg, Sys.context);
    if (debug != 0) ((OutStream)Sys.out).print(msg);
    TcpSocket_n.write(this.client, chars, 0, Str_n.length(msg, Sys.context), Sys.context); }

  /**
   * Copies the message into status and flags the slot as changed so observers pick up the new
   * text.
   */
  public void println(StrRef status) {
    this.status.copyFromStr(status);
    ((Component)this).changed(KitConst.slotgetBool_status);
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typegetBool;
    this.hostAddress._iInit(16);
    this.hostAddress.copyFromStr(KitConst.str23);
    this.port = 80;
    this.apiKey._iInit(50);
    this.apiKey.copyFromStr(KitConst.str69);
    this.updateInterval = 120L;
    this.feedid = 0;
    this.out = 0;
    this.status._iInit(64);
    this.status.copyFromStr(KitConst.str25);
    // With enable at 0, execute returns at once until enable is set.
    this.enable = 0;
    this.mode = 0;
    this.timeout = 0L;
    this.client._iInit();
    this.addr._iInit();
    Str_n._iInit(this.tempStr, 32, Sys.context);
  }
}
