/*
 * Sends up to sixteen named float inputs over TCP to a configured host, one cycle per update
 * interval, advancing one step of a numbered state machine on each execute call. The cycle runs:
 * wait out the interval (0), start a DNS lookup through ftdns (1), wait for its answer (2), open
 * the socket (3), wait for the connection (4, then mode1 writes the request), wait for a reply
 * (5), and close (6), which returns to 0. mode and timeout are shared by every step: timeout holds
 * the tick stamp each step's time limit is measured from. Progress text goes to the status slot
 * through println, and to the console too when debug is set.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFT.ftdns;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class emonpush extends Component
{
  public Buf hostname = new Buf();
  /**
   * Holds the address text from the last DNS answer; mode0 parses it before connecting, and mode1
   * also sends it as part of the request.
   */
  public Buf hostAddress = new Buf();
  public int port;
  public Buf apiKey = new Buf();
  /**
   * Counted in seconds: the idle step multiplies it by 1000000000 ticks.
   */
  public long updateInterval;
  /**
   * Status text shown to users, set only through println so the change is announced.
   */
  public Buf status = new Buf();
  public int node;
  public float in1;
  public Buf alias1 = new Buf();
  public float in2;
  public Buf alias2 = new Buf();
  public float in3;
  public Buf alias3 = new Buf();
  public float in4;
  public Buf alias4 = new Buf();
  public float in5;
  public Buf alias5 = new Buf();
  public float in6;
  public Buf alias6 = new Buf();
  public float in7;
  public Buf alias7 = new Buf();
  public float in8;
  public Buf alias8 = new Buf();
  public float in9;
  public Buf alias9 = new Buf();
  public float in10;
  public Buf alias10 = new Buf();
  public float in11;
  public Buf alias11 = new Buf();
  public float in12;
  public Buf alias12 = new Buf();
  public float in13;
  public Buf alias13 = new Buf();
  public float in14;
  public Buf alias14 = new Buf();
  public float in15;
  public Buf alias15 = new Buf();
  public float in16;
  public Buf alias16 = new Buf();
  public byte debug;
  /**
   * execute does nothing while this is zero, and _iInit starts it at zero.
   */
  public byte enable;
  /**
   * Tick stamp that each timed step measures from; the idle wait, the connect limit and the reply
   * limit all compare ticks against it.
   */
  public long timeout;
  /**
   * Current step, 0 to 6; execute sends any other value back to 0.
   */
  public int mode;
  public static int MODE_IDLE;
  public static int MODE_DNS;
  public static int MODE_DNS_RESP;
  public static int MODE_EMON_CON;
  public static int MODE_EMON_SEND;
  public static int MODE_EMON_RESP;
  public static int MODE_EMON_FINISH;
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  /**
   * Receive buffer, sized to match the 1024-byte read in mode2.
   */
  public byte[] bin = new byte[1024];
  /**
   * Scratch text for concat3 only, written through out1.
   */
  public Buf buf1 = new Buf();
  public BufOutStream out1 = new BufOutStream();
  /**
   * Holds the data part of the request, built by addPoint and writeEscape through out2.
   */
  public Buf buf2 = new Buf();
  public BufOutStream out2 = new BufOutStream();
  public static int maxChar;
  public static int[] escChar = { 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 58, 59, 60, 61, 62, 63, 64, 91, 92, 93, 94, 123, 124, 125, 126 };

  /**
   * Parallel to escChar: escStr[e] is written in place of the character escChar[e], and both have
   * 31 entries, the bound used in writeEscape.
   */
  public static StrRef[] escStr = { KitConst.str35, KitConst.str36, KitConst.str37, KitConst.str38, KitConst.str39, KitConst.str40, KitConst.str41, KitConst.str42, KitConst.str43, KitConst.str44, KitConst.str45, KitConst.str46, KitConst.str47, KitConst.str48, KitConst.str49, KitConst.str50, KitConst.str51, KitConst.str52, KitConst.str53, KitConst.str54, KitConst.str55, KitConst.str56, KitConst.str57, KitConst.str58, KitConst.str59, KitConst.str60, KitConst.str61, KitConst.str62, KitConst.str63, KitConst.str64, KitConst.str65 };

  public ftdns dnsserv = new ftdns();

  /**
   * Stamping timeout with the current tick makes the first push wait a full interval after start.
   */
  public void start()
  {
    this.timeout = Sys_n.ticks(Sys.context);
  } 

  public void stop() {
    TcpSocket_n.close(this.client, Sys.context); 
  }

  /**
   * Closes any open socket and returns to idle; with timeout at zero the idle test counts from
   * tick zero, not from the last cycle, so a new cycle starts at once unless the system has run
   * for less than one interval.
   */
  public void push() {
    TcpSocket_n.close(this.client, Sys.context);   
    this.mode = 0;
    this.timeout = 0L;
  }

  /**
   * Does one step per call and never blocks: each waiting step only checks whether its event or
   * time limit has come and otherwise leaves mode unchanged for the next call.
   */
  public void execute() {
    if (this.enable == 0)
    {
      return;
    }
    switch (this.mode)
    {
    case 0:
      // With updateInterval 120, the cycle starts once ticks pass timeout + 120000000000.
      if (Sys_n.ticks(Sys.context) > this.timeout + 1000000000L * this.updateInterval)
      {
        this.mode = 1;
      }
      break;
    case 1:
      println(KitConst.str0);
      if (this.debug != 0)
      {
        Sys.out.print(KitConst.str0).nl();
      }
      // A non-zero return means the query was started; otherwise mode stays 1 and the query is
      // retried on the next call.
      if (this.dnsserv.dns_query(Buf_n.toStr(this.hostname, Sys.context)) != 0)
      {
        this.mode = 2;
      }break;
    case 2:
      println(KitConst.str1);
      if (this.debug != 0)
      {
        Sys.out.print(KitConst.str1).nl();
      }
      if (this.dnsserv.dns_queryDone() != 0)
      {
        // A status of zero means the lookup succeeded; any other status ends the cycle through
        // step 6 without connecting.
        if (this.dnsserv.dns_getStatus() == 0)
        {
          this.hostAddress.copyFromStr(this.dnsserv.dns_getIp());
          this.mode = 3;
        }
        else
        {
          this.hostAddress.copyFromStr(KitConst.str2);
          println(this.dnsserv.dns_getError());
          if (this.debug != 0)
          {
            Sys.out.print(this.dnsserv.dns_getError()).nl();
          }
          this.mode = 6;
        }
        // Announced on success and failure alike, since hostAddress changes in both branches.
        changed(KitConst.slotemonpush_hostAddress);
      }break;
    case 3:
      println(KitConst.str3);
      if (this.debug != 0)
      {
        Sys.out.print(KitConst.str3).nl();
      }
      // mode0 sets mode to 4, or back to 0 on failure, and stamps timeout itself.
      mode0();
      this.timeout = Sys_n.ticks(Sys.context);
      break;
    case 4:
      boolean timedOut = false;
      if (TcpSocket_n.finishConnect(this.client, Sys.context) != 0)
      {
        // A finished connect can still leave the socket closed, which counts as a failed
        // connection.
        if (this.client.isClosed() == 0)
        {
          println(KitConst.str4);
          if (this.debug != 0)
          {
            Sys.out.print(KitConst.str4).nl();
          }
          mode1();
        }
        else
        {
          println(KitConst.str5);
          if (this.debug != 0)
          {
            Sys.out.print(KitConst.str5).nl();
          }
          closeConnection();
          this.mode = 6;
        }
      }
      else
      {
        // connect attempt gives up after two seconds
        if (Sys_n.ticks(Sys.context) > this.timeout + 2000000000L)
        {
          println(KitConst.str6);
          if (this.debug != 0)
          {
            Sys.out.print(KitConst.str7).nl();
          }
          this.mode = 6;
          timedOut = true;
        }

        if (timedOut)
        {
          if (this.debug != 0)
          {
            Sys.out.print(KitConst.str8).nl();
          }
          this.mode = 6;
        }
      }
      break;
    case 5:
      // The reply may take up to six seconds (6000000000 ticks from the stamp mode1 set); after
      // that the cycle ends without a reply.
      if (Sys_n.ticks(Sys.context) > this.timeout + 6000000000L)
      {
        println(KitConst.str9);
        if (this.debug != 0)
        {
          Sys.out.print(KitConst.str9).nl();
        }
        this.mode = 6;
      }
      else
      {
        mode2();
      }
      break;
    case 6:
      if (this.debug != 0)
      {
        Sys.out.print(KitConst.str10).nl();
      }
      // closeConnection returns to idle and stamps timeout, so the next cycle starts a full
      // interval after this one ends.
      closeConnection();
      break;
    default:
      this.mode = 0;
    }
  } 

  public void closeConnection() { TcpSocket_n.close(this.client, Sys.context);
    this.mode = 0;
    this.timeout = Sys_n.ticks(Sys.context);
  }

  /**
   * Opens the connection for step 4; either failure goes straight back to idle with a fresh stamp,
   * so the retry waits a whole interval.
   */
  public void mode0()
  {
    // Closing first drops any socket left over from an earlier cycle before the same client object
    // is reused.
    TcpSocket_n.close(this.client, Sys.context);
    if (this.addr.parse(Buf_n.toStr(this.hostAddress, Sys.context)) == 0)
    {
      println(KitConst.str11);
      this.mode = 0;
      this.timeout = Sys_n.ticks(Sys.context);
      return;
    }

    if (TcpSocket_n.connect(this.client, this.addr, this.port, Sys.context) == 0)
    {
      println(KitConst.str12);

      this.mode = 0;
      this.timeout = Sys_n.ticks(Sys.context);

      return;
    }
    this.mode = 4;
    this.timeout = Sys_n.ticks(Sys.context);
  }

  public void mode1() {
    println(KitConst.str13);

    TcpPrintln(KitConst.str14, this.debug);
    // Debug is forced to zero here so the API key is never echoed to the console.
    TcpPrintln(Buf_n.toStr(this.apiKey, Sys.context), (byte) 0);

    TcpPrintln(KitConst.str15, this.debug);
    TcpPrintln(Sys_n.intStr(this.node, Sys.context), this.debug);

    TcpPrintln(KitConst.str16, this.debug);

    // Zeroing every byte, not just clearing, leaves no text from the last cycle for addPoint's
    // length test or for the later toStr of buf2 to pick up.
    this.out2.buf.clear();
    for (int i = 0; i < this.out2.buf.bytes.length; i++) this.out2.buf.bytes[i] = 0;

    // Each input is sent only when its alias has text, and inputs are written in order 1 to 16.
    if (Str_n.length(Buf_n.toStr(this.alias1, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias1, Sys.context), this.in1);
    if (Str_n.length(Buf_n.toStr(this.alias2, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias2, Sys.context), this.in2);
    if (Str_n.length(Buf_n.toStr(this.alias3, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias3, Sys.context), this.in3);
    if (Str_n.length(Buf_n.toStr(this.alias4, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias4, Sys.context), this.in4);
    if (Str_n.length(Buf_n.toStr(this.alias5, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias5, Sys.context), this.in5);
    if (Str_n.length(Buf_n.toStr(this.alias6, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias6, Sys.context), this.in6);
    if (Str_n.length(Buf_n.toStr(this.alias7, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias7, Sys.context), this.in7);
    if (Str_n.length(Buf_n.toStr(this.alias8, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias8, Sys.context), this.in8);
    if (Str_n.length(Buf_n.toStr(this.alias9, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias9, Sys.context), this.in9);
    if (Str_n.length(Buf_n.toStr(this.alias10, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias10, Sys.context), this.in10);
    if (Str_n.length(Buf_n.toStr(this.alias11, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias11, Sys.context), this.in11);
    if (Str_n.length(Buf_n.toStr(this.alias12, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias12, Sys.context), this.in12);
    if (Str_n.length(Buf_n.toStr(this.alias13, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias13, Sys.context), this.in13);
    if (Str_n.length(Buf_n.toStr(this.alias14, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias14, Sys.context), this.in14);
    if (Str_n.length(Buf_n.toStr(this.alias15, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias15, Sys.context), this.in15);
    if (Str_n.length(Buf_n.toStr(this.alias16, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias16, Sys.context), this.in16);
    // Closes the data part after the last point; it is still written when no alias has text.
    this.out2.print(KitConst.str17);

    TcpPrintln(Buf_n.toStr(this.buf2, Sys.context), this.debug);

    TcpPrintln(KitConst.str18, this.debug);
    TcpPrintln(Buf_n.toStr(this.hostAddress, Sys.context), this.debug);

    TcpPrintln(KitConst.str19, this.debug);

    TcpPrintln(KitConst.str20, this.debug);
    TcpPrintln(KitConst.str21, this.debug);

    // Entered only after all request parts are written; the new stamp starts the six-second reply
    // limit checked in step 5.
    this.mode = 5;
    this.timeout = Sys_n.ticks(Sys.context);
  }

  /**
   * Polls for a reply once per call; when nothing has arrived yet, mode stays 5 and execute checks
   * the time limit again next call.
   */
  public void mode2()
  {
    int read = TcpSocket_n.read(this.client, this.bin, 0, 1024, Sys.context);
    if (read > 0)
    {
      println(concat3(KitConst.str22, Sys_n.intStr(read, Sys.context), KitConst.str2));
      if (this.debug != 0)
      {
        Sys.out.print(concat3(KitConst.str22, Sys_n.intStr(read, Sys.context), KitConst.str2)).nl();
      }

      // Any reply ends the cycle; its content is not checked, only shown on the console in debug
      // mode.
      this.mode = 6;
      if (this.debug != 0)
      {
        Sys.out.print(Str_n.fromBytes(this.bin, 0, Sys.context));
      }

    }
  }

  /**
   * Appends one point to buf2 as prefix, escaped name, separator, value text and suffix.
   */
  public void addPoint(StrRef name, float value) {
    // buf2 is empty only for the first point after mode1's zeroing, so the first point gets one
    // prefix and each later point gets the other.
    if (Str_n.length(Buf_n.toStr(this.buf2, Sys.context), Sys.context) > 0)
    {
      this.out2.print(KitConst.str23);
    }
    else
    {
      this.out2.print(KitConst.str24);
    }
    this.out2.print(KitConst.str25);
    writeEscape(name);
    this.out2.print(KitConst.str26);
    this.out2.print(Sys_n.floatStr(value, Sys.context));
    this.out2.print(KitConst.str27);
  }

  /**
   * Writes exactly the string's length in bytes and adds nothing, so any line ending must already
   * be part of s.
   */
  public void TcpPrintln(StrRef s, byte debug)
  {
    Str_n.toBytes(s, Sys.context);
    if (debug != 0)
    {
      Sys.out.print(s);
    }
    TcpSocket_n.write(this.client, s.buf, 0, Str_n.length(s, Sys.context), Sys.context);
  }

  /**
   * The result lives in the shared buf1, so it stays valid only until the next concat3 call.
   */
  public StrRef concat3(StrRef s1, StrRef s2, StrRef s3)
  {
    this.buf1.clear();
    this.out1.print(s1);
    this.out1.print(s2);
    this.out1.print(s3);
    // The closing zero ends the text for the toStr that follows.
    this.out1.write(0);
    return Buf_n.toStr(this.buf1, Sys.context);
  }

  /**
   * Does not print: it stores s in status and announces the slot change.
   */
  public void println(StrRef s)
  {
    this.status.copyFromStr(s);
    changed(KitConst.slotemonpush_status);
  }

  /**
   * Returns 1 for the character codes of 0 to 9 and 0 otherwise.
   */
  public byte isDigit(int sChar)
  {
    if ((sChar >= 48) && (sChar <= 57))
    {
      return 1;
    }
    return 0;
  }

  // writes the label to out2, replacing listed non-alphanumeric characters by their escape strings
  public void writeEscape(StrRef lbl)
  {
    int len = Str_n.length(lbl, Sys.context);
    for (int i = 0; i < len; i++)
    {
      int sChar = Str_n.get(lbl, i, Sys.context);
      // Digits and the letter ranges 65 to 90 and 97 to 122 are written unchanged; only other
      // characters are looked up in escChar.
      if ((isDigit(sChar) == 0) && ((sChar < 65) || (sChar > 90)) && ((sChar < 97) || (sChar > 122)))
      {
        boolean escaped = false;
        for (int e = 0; e < 31; e++)
        {
          if (sChar == escChar[e])
          {
            this.out2.print(escStr[e]);
            escaped = true;
            break;
          }
        }

        // A character that is not in the table is written as it stands.
        if (!escaped)
        {
          this.out2.write(sChar);
        }
      }
      else
      {
        this.out2.write(sChar);
      }
    }
  }

  /**
   * Sets capacities and defaults; hostname and hostAddress hold 16 bytes, apiKey 50, status 64,
   * each alias 32, buf1 128 and buf2 1024, so longer text does not fit.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeemonpush;
    this.hostname._iInit(16);
    this.hostname.copyFromStr(KitConst.str28);
    this.hostAddress._iInit(16);
    this.hostAddress.copyFromStr(KitConst.str29);
    this.port = 80;
    this.apiKey._iInit(50);
    this.apiKey.copyFromStr(KitConst.str30);
    // 120 seconds between pushes, measured from the end of the last cycle.
    this.updateInterval = 120L;
    this.status._iInit(64);
    this.status.copyFromStr(KitConst.str31);
    this.node = 1;
    this.alias1._iInit(32);
    this.alias1.copyFromStr(KitConst.str32);
    this.alias2._iInit(32);
    this.alias2.copyFromStr(KitConst.str33);
    this.alias3._iInit(32);
    this.alias3.copyFromStr(KitConst.str34);
    this.alias4._iInit(32);
    this.alias4.copyFromStr(KitConst.str2);
    this.alias5._iInit(32);
    this.alias5.copyFromStr(KitConst.str2);
    this.alias6._iInit(32);
    this.alias6.copyFromStr(KitConst.str2);
    this.alias7._iInit(32);
    this.alias7.copyFromStr(KitConst.str2);
    this.alias8._iInit(32);
    this.alias8.copyFromStr(KitConst.str2);
    this.alias9._iInit(32);
    this.alias9.copyFromStr(KitConst.str2);
    this.alias10._iInit(32);
    this.alias10.copyFromStr(KitConst.str2);
    this.alias11._iInit(32);
    this.alias11.copyFromStr(KitConst.str2);
    this.alias12._iInit(32);
    this.alias12.copyFromStr(KitConst.str2);
    this.alias13._iInit(32);
    this.alias13.copyFromStr(KitConst.str2);
    this.alias14._iInit(32);
    this.alias14.copyFromStr(KitConst.str2);
    this.alias15._iInit(32);
    this.alias15.copyFromStr(KitConst.str2);
    this.alias16._iInit(32);
    this.alias16.copyFromStr(KitConst.str2);
    this.debug = 0;
    this.enable = 0;
    this.timeout = 0L;
    this.mode = 0;
    this.client._iInit();
    this.addr._iInit();
    this.buf1._iInit(128);
    this.out1._iInit(this.buf1);
    this.buf2._iInit(1024);
    this.out2._iInit(this.buf2);
    this.dnsserv._iInit();
  }
}
