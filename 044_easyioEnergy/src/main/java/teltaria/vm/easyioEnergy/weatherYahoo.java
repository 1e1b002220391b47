/*
 * Resolves hostName through a DNS helper and, while enabled, fetches a text report from the
 * resolved ip over TCP port 80, then publishes the parsed values to its slots. execute drives
 * everything. It first runs the DNS exchange, switching between preferDns and alterDns on failure,
 * and returns early while a query is pending. Otherwise it advances the connection state machine
 * held in mode: 0 connect, 1 await connect, 2 await and parse the reply, 3 retry pause. Parsing
 * runs processResp → readLine → processLine → getTag/contains. Every wait is an absolute deadline
 * in timeout, compared against Sys_n.ticks.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class weatherYahoo
  extends Component
{
  // properties
  public Buf status = new Buf();       // [],([])
  public Buf lastUpdate = new Buf();   // [],([])
  public byte enable;               // [],(),(bool)
  public Buf dnsFaultCause = new Buf();// [],([])
  /**
   * Counted in minutes: execute scales it by 60000000000 ticks, so the default of 60 repeats the
   * query every 3.6e12 ticks.
   */
  public long hostNameQueryFreq;    // [],(),(time)      // hostName Dns查询频率（分钟）
  public Buf hostName = new Buf();     // [],()                // DNS Hostname地址
  public Buf preferDns = new Buf();    // [],()                // Prefer DNS服务器
  public Buf alterDns = new Buf();     // [],()                // Alternative DNS服务器
  public Buf ip = new Buf();           // [],()                // hostName解析得到的IP地址

  public Buf woeid = new Buf();        // [],()                // 设备所在地点标志
  public byte unit;                 // [],()                // 单位选择
  public long updateInterval;       // [],(),(time)                 // 页面更新间隔
  public long retryInterval;        // [],(),(time)                 // 重试间隔
  public long responseTimeout;      // [],()               // 应答超时

  public Buf location = new Buf();     // [],([])   // 当前地址
  public Buf units = new Buf();        // [],([])    // 各参数单位
  public float temperature;         // [],([]),(float)
  public float humidity;            // [],([]),(float)
  public float visibility;          // [],([]),(float)
  public Buf condition = new Buf();    // [],([])
  public Buf SunMoon = new Buf();      // [],([])
  public byte isDayTime;            // [],(),(bool)
  /**
   * sunriseInt and sunsetInt hold times as HHMM integers built by timeToHHMM, for example 616 for
   * 6:16, so execute can compare them with hour*100+minute.
   */
  public int sunriseInt;            // [],()
  public int sunsetInt;             // [],()
  public Buf tomorrowDayOfWeek = new Buf(); // [],([])
  public float tomorrowLow;         // [],([]),(float)
  public float tomorrowHigh;        // [],([]),(float)
  public Buf tomorrowCondition = new Buf(); // [],([])

  // state fields
  public int mode;
  /**
   * Absolute deadline in ticks, set by setTimeout or setUpdateTimeout and compared against
   * Sys_n.ticks in every state.
   */
  public long timeout;
  public byte run;

  // per-instance components
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();

  /**
   * Receive area for one reply: processResp reads at most 4095 bytes so that one byte is always
   * left for the terminating zero.
   */
  public byte[] bin = new byte[4096];
  public Buf buf = new Buf();
  public BufInStream inPack = new BufInStream();
  /**
   * Holds the current line; its 512 capacity matches the 511-character limit in readLine plus the
   * terminator.
   */
  public StrRef lineStr = StrRef.make(512);
  public StrRef unitTemp = StrRef.make(5);
  public StrRef unitDist = StrRef.make(5);
  public StrRef unitPress = StrRef.make(5);
  public StrRef unitSpeed = StrRef.make(5);
  public Buf sunrise = new Buf();
  public Buf sunset = new Buf();


  /**
   * Tick stamps: dnsReqCounter marks the last query attempt and sets the query period, and
   * dnsRespCounter marks when the pending answer began to be awaited.
   */
  public long dnsReqCounter;
  public long dnsRespCounter;
  public long dnsRespTimeout;    // (second)
  public byte dnsResp;           // Dns协议，有应答处理标志
  public byte started;           // 组件是否启动, 可以启动后才允许以下功能


  public DnsClass svc = new DnsClass();
  public byte forceDns;
  public byte usedAlter;
  public byte dnsFailed;

  /*
    组件启动函数 -- 初始化更新定时器的超时
  */
public void start()
{
  // The update deadline is armed before started is set, so the first fetch waits one
  // updateInterval; the DNS block in execute runs only after started is nonzero.
  setUpdateTimeout();
  started = 1;
}

/*
  组件停止函数 -- 关闭连接
*/
public void stop()
{
   closeConnection();
}

public void changed(Slot slot)
{
  super.changed(slot);

  // A change to the slot named by KitConst.str113 restarts the cycle: mode 0 with a fresh update
  // deadline, and any open socket is closed when enable is 0.
  if (slot.name == KitConst.str113)
  {
    mode = 0;  
    setUpdateTimeout();
    if (enable == 0) 
      closeConnection();
  }
  else
  if (slot.name == KitConst.str132 || slot.name == KitConst.str133)
  {
    // The other two slots push the edited server addresses into svc, which keeps its own copies
    // for the queries that follow.
    svc.preferDns.copyFromBuf(preferDns);
    svc.alterDns.copyFromBuf(alterDns);
  }
}

  /*
    手动设置立即更新函数
   */
  public void update()
  {
    // A timeout of 0 has always passed, so the next execute call in mode 0 connects at once,
    // unless a DNS answer is still pending.
    mode = 0;
    timeout = 0;
  }

  // 手动设置立即更新DNS中IP地址，使用hostname
  public void updateHostIp()
  {
    forceDns = 1;
  }

public void execute()
{
  /*
    根据每次定时器事件进行IO 异步处理
   */
  if (enable == 0) 
    return;
    
  // DNS 异步执行处理过程
  if (started != 0 && mode == 0)
  {
    // 应用层每间隔一个查询频率，要求轮询是否IP地址变更
    if(Sys_n.ticks(Sys.context) - dnsReqCounter >= hostNameQueryFreq * 60000000000L || forceDns != 0)
    {
      dnsFaultCause.copyFromStr(KitConst.str134);
      // 使用prefer则直接使用prefer进行解析
      StrRef destDns = KitConst.str2;
      if(usedAlter != 0)
        destDns = Buf_n.toStr(alterDns, Sys.context);
      else
        destDns = Buf_n.toStr(preferDns, Sys.context);
      dnsFaultCause.concat(destDns);
      dnsFaultCause.concat(KitConst.str135);
      changed(KitConst.slotweatherYahoo_dnsFaultCause); 
      // The query goes to alterDns when usedAlter is set and to preferDns otherwise. If sending
      // fails, the server choice flips: a failed preferDns switches to alterDns and forces an
      // immediate retry, while a failed alterDns goes back to preferDns and waits a full period.
      if(svc.send(Buf_n.toStr(hostName, Sys.context), destDns) != 0)
      {
        dnsResp = 1;
        dnsRespCounter = Sys_n.ticks(Sys.context);
        dnsReqCounter = Sys_n.ticks(Sys.context);
        forceDns = 0;
      }
      else
      {
        dnsFaultCause.copyFromBuf(svc.faultCause);
        changed(KitConst.slotweatherYahoo_dnsFaultCause); 
        dnsResp = 0;
        if(usedAlter != 0)
        {
          forceDns = 0;
          usedAlter = 0;  // 下次解析使用perfer 
        }
        else
        { 
          forceDns = 1;
          usedAlter = 1;
        }
        dnsReqCounter = Sys_n.ticks(Sys.context); // 为了保持每个查询周期不变，这里重置计数器，但是必须先使用counter与频率进行变量进行比较
      }
    }
      
    // While an answer is pending, svc.work runs on every call and execute returns before the mode
    // switch, so no TCP activity happens until the wait ends.
    if (dnsResp != 0)
    {
      svc.work(); // 异步解析处理
      // svc.lastResult is examined only after the full dnsRespTimeout (scaled by 1000000000) has
      // passed, not as soon as an answer might arrive.
      if(Sys_n.ticks(Sys.context) - dnsRespCounter >= (dnsRespTimeout * 1000000000L))
      {
        // A non-empty result replaces ip and resets usedAlter, so the next query goes to
        // preferDns. An empty result flips the server choice in the same way as a failed send.
        if(Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0)
        { 
          // DNS解析完成获取到IP地址，IP地址完全因为dns解析当前结果而改变 
          ip.copyFromBuf(svc.lastResult);
          changed(KitConst.slotweatherYahoo_ip);
          dnsFaultCause.copyFromStr(KitConst.str136);
          if(usedAlter != 0)
            dnsFaultCause.concat(Buf_n.toStr(alterDns, Sys.context));
          else
            dnsFaultCause.concat(Buf_n.toStr(preferDns, Sys.context));
          dnsFaultCause.concat(KitConst.str5);
          usedAlter = 0;    // 下次解析使用perfer
          dnsFailed = 0;    // 错误标志恢复
        }
        else
        {
          // 当前使用的prefer进行解析DNS，解析失败，则切换使用alter
          if (usedAlter != 0)
          {
            forceDns = 0;
            usedAlter = 0;
          }
          else
          {
            forceDns = 1;
            usedAlter = 1;
          }
          dnsFaultCause.copyFromBuf(svc.faultCause);
        }
        changed(KitConst.slotweatherYahoo_dnsFaultCause); 
        dnsResp = 0;
      }
      return;
    }
  }
  
  switch (mode)
  {
  // Closed
  case 0:
    // init leaves timeout unchanged when it fails, so while mode stays 0 the connection is tried
    // again on every execute call.
    if (Sys_n.ticks(Sys.context) >= timeout)
    {
      println(KitConst.str137);
      if (init() != 0)
      {
        mode = 1;
        setTimeout(responseTimeout*1000000000L);
      }
    }
    break;

  // Finish TCP connect
  case 1:
    // The socket must report the connect finished and still be open before the request is sent;
    // otherwise the attempt is abandoned once responseTimeout seconds have passed.
    if (TcpSocket_n.finishConnect(client, Sys.context) != 0 && client.isClosed() == 0)
    {
      println(KitConst.str138);
      sendReq();
      mode = 2;
      setTimeout(responseTimeout*1000000000L);
    }
    else if (Sys_n.ticks(Sys.context) >= timeout)
    {
      println(KitConst.str139);
      closeConnection();
      mode = 0;
      setUpdateTimeout();
    }
    break;

  // Wait for response
  case 2:
    // The reply is read only once, after the whole responseTimeout has passed, so all data must
    // have arrived by then. Success schedules the next update; failure waits retryInterval seconds
    // in mode 3. The socket is closed in both cases.
    if (Sys_n.ticks(Sys.context) >= timeout)
    {
      if (processResp() != 0)
      {
        setLastUpdate();
        setUpdateTimeout();
        mode = 0;
      }
      else
      {
        println(KitConst.str140);
        mode = 3;
        setTimeout(retryInterval*1000000000L);
      }
      closeConnection();
    }
    break;

  // retry
  case 3:
    if (Sys_n.ticks(Sys.context) >= timeout)
      mode = 0;
    break;


    default:
    mode = 0;
    break;
  }

  DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
  if (dts != null)
  {
    // Current time as HHMM, for example 14:05 gives 1405. It counts as daytime when it lies in
    // [sunriseInt, sunsetInt). Without the date-time service, isDayTime is always 0.
    int tt = (dts.hour & 0xff) * 100 + (dts.minute & 0xff);
    if ( tt >= sunriseInt && tt < sunsetInt)
      setBool(KitConst.slotweatherYahoo_isDayTime, (byte) 1);
    else
      setBool(KitConst.slotweatherYahoo_isDayTime, (byte) 0);
  }
  else
    setBool(KitConst.slotweatherYahoo_isDayTime, (byte) 0);
}

public void closeConnection()
{
  // The close is skipped for a socket that is already closed, so closeConnection may be called
  // from stop, init and every state of execute.
  if (client.isClosed() == 0)
    TcpSocket_n.close(client, Sys.context);
}

public byte init()
{
  closeConnection();

  // The address comes from the ip text, which the DNS step or a slot edit sets; an unparsable
  // value fails before any socket call.
  if (addr.parse(Buf_n.toStr(ip, Sys.context)) == 0)
  {
    println(KitConst.str141);
    return 0;
  }

  if (TcpSocket_n.connect(client, addr, 80, Sys.context) == 0)
  {
    println(KitConst.str142);
    return 0;
  }

  return 1;
}

public void sendReq()
{
  // The request is four writes: KitConst.str143, woeid, one of two strings chosen by unit, then
  // KitConst.str146. TcpPrintln adds no terminator of its own.
  TcpPrintln(KitConst.str143);
  TcpPrintln(Buf_n.toStr(woeid, Sys.context));
  if (unit != 0)
    TcpPrintln(KitConst.str144);
  else
    TcpPrintln(KitConst.str145);
  TcpPrintln(KitConst.str146);
}

public byte processResp()
{
  // read response
  int n = TcpSocket_n.read(client, bin, 0, 4096 - 1, Sys.context);
  // A read of 1000 bytes or fewer is treated as a failed reply. Otherwise bin[n] = 0 marks the end
  // of the text, which is copied into buf, the buffer inPack was bound to in _iInit.
  if (n <= 1000) { println(KitConst.str148); return 0; }
  bin[n] = 0;

  buf.copyFromStr(Str_n.fromBytes(bin, 0, Sys.context));
  // The stream is rewound so that readLine starts at the first byte of the new copy.
  inPack.rewind();

  // for each line
  while (readLine(inPack) != 0)
  {
    // process line
    if (processLine(lineStr) == 0) 
      return 1;
  }

  println(KitConst.str147);
  return 1;
}

public void TcpPrintln(StrRef str)
{
  // Writes exactly Str_n.length bytes of the converted string, so the terminator is not sent.
  byte[] b = Str_n.toBytes(str, Sys.context);
  TcpSocket_n.write(client, b, 0, Str_n.length(str, Sys.context), Sys.context);
}

public void println(StrRef str)
{
  status.copyFromStr(str);
  changed(KitConst.slotweatherYahoo_status);
}

public byte processLine(StrRef s)
{
  // Line prefixes are tested in order and only the first match is handled. A line starting with
  // KitConst.str149 sets status and returns 0, which makes processResp stop parsing.
  if (Str_n.startsWith(s, KitConst.str149, Sys.context) != 0)
  {
    println(KitConst.str150);
    return 0;
  }

  // parse Local
  if (Str_n.startsWith(s, KitConst.str151, Sys.context) != 0) 
  {
    location.clear();

    // location is built from up to three quoted attributes. A part equal to KitConst.str2 is
    // skipped, and the second and third parts are preceded by KitConst.str154.
    StrRef part1 = getTag(s, KitConst.str152);
    if (Str_n.equals(part1, KitConst.str2, Sys.context) == 0) 
      location.concat(part1);

    StrRef part2 = getTag(s, KitConst.str153);
    if (Str_n.equals(part2, KitConst.str2, Sys.context) == 0) 
    {
      location.concat(KitConst.str154);
      location.concat(part2);
    }

    StrRef part3 = getTag(s, KitConst.str155);
    if (Str_n.equals(part3, KitConst.str2, Sys.context) == 0) 
    {
      location.concat(KitConst.str154);
      location.concat(part3);
    }

    changed(KitConst.slotweatherYahoo_location);
  }

  // parse units
  else if (Str_n.startsWith(s, KitConst.str156, Sys.context) != 0)
  {
    Str_n.clear(unitTemp, Sys.context);
    Str_n.clear(unitDist, Sys.context);
    Str_n.clear(unitPress, Sys.context);
    Str_n.clear(unitSpeed, Sys.context);

    // Each unit value is cut to 5 characters to fit its StrRef. Only unitTemp and unitDist are put
    // into units, between KitConst separators.
    Str_n.copyFromStr(unitTemp, getTag(s, KitConst.str157), 5, Sys.context);
    Str_n.copyFromStr(unitDist, getTag(s, KitConst.str158), 5, Sys.context);
    Str_n.copyFromStr(unitPress, getTag(s, KitConst.str159), 5, Sys.context);
    Str_n.copyFromStr(unitSpeed, getTag(s, KitConst.str160), 5, Sys.context);

    units.clear();
    units.concat(KitConst.str161);
    units.concat(unitTemp);
    units.concat(KitConst.str162);
    units.concat(KitConst.str163);
    units.concat(unitDist);
    changed(KitConst.slotweatherYahoo_units);
  }

  // parse humidity & visibility 
  else if (Str_n.startsWith(s, KitConst.str164, Sys.context) != 0)
  {
    setFloat(KitConst.slotweatherYahoo_humidity, Str_n.parseFloat(getTag(s, KitConst.str165), Sys.context));
    setFloat(KitConst.slotweatherYahoo_visibility, Str_n.parseFloat(getTag(s, KitConst.str166), Sys.context));
  }
  else if (Str_n.startsWith(s, KitConst.str167, Sys.context) != 0)
  {
    // SunMoon keeps the line without its first 20 and last 2 characters; for a 60-character line
    // that is characters 20 to 57.
    SunMoon.copyFromStr(Str_n.substr(s, 20, Str_n.length(s, Sys.context)-20-2, Sys.context));
    changed(KitConst.slotweatherYahoo_SunMoon);

    StrRef sunriseStr  = getTag(s, KitConst.str168); // change to HHMM, then to Integer
    timeToHHMM(sunrise, sunriseStr);
    setInt(KitConst.slotweatherYahoo_sunriseInt, Str_n.parseInteger(Buf_n.toStr(sunrise, Sys.context), Sys.context));

    StrRef sunsetStr  = getTag(s, KitConst.str169); // change to HHMM, then to Integer
    timeToHHMM(sunset, sunsetStr);
    setInt(KitConst.slotweatherYahoo_sunsetInt, Str_n.parseInteger(Buf_n.toStr(sunset, Sys.context), Sys.context));
  }
  else if (Str_n.startsWith(s, KitConst.str170, Sys.context) != 0)
  {
    // get temperature & condition
    setFloat(KitConst.slotweatherYahoo_temperature, Str_n.parseFloat(getTag(s, KitConst.str171), Sys.context));

    condition.clear();
    condition.copyFromStr(getTag(s, KitConst.str172));
    changed(KitConst.slotweatherYahoo_condition);
  }
  else if (Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) != null && isTommorow(s) != 0)      //dateTime available 
  {
    setFloat(KitConst.slotweatherYahoo_tomorrowLow, Str_n.parseFloat(getTag(s, KitConst.str173), Sys.context));
    setFloat(KitConst.slotweatherYahoo_tomorrowHigh, Str_n.parseFloat(getTag(s, KitConst.str174), Sys.context));

    tomorrowCondition.clear();
    tomorrowCondition.copyFromStr(getTag(s, KitConst.str172));
    changed(KitConst.slotweatherYahoo_tomorrowCondition);
  }

  return 1;
}

public byte isTommorow(StrRef str)
{
  // 设置明天的星期，并判断该行是否为明天的预报
  DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
  if (dts != null)
    switch (dts.dayOfWeek & 0xff)
    {
    case 0:
      // For each weekday value 0 to 6, tomorrowDayOfWeek is published and the line is tested
      // against the matching prefix. This runs for every line that reaches this branch; any other
      // value returns 0.
      tomorrowDayOfWeek.copyFromStr(KitConst.str90);
      changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
      return Str_n.startsWith(str, KitConst.str175, Sys.context);
    case 1:
      tomorrowDayOfWeek.copyFromStr(KitConst.str91);
      changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
      return Str_n.startsWith(str, KitConst.str176, Sys.context);
    case 2:
      tomorrowDayOfWeek.copyFromStr(KitConst.str92);
      changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
      return Str_n.startsWith(str, KitConst.str177, Sys.context);
    case 3:
      tomorrowDayOfWeek.copyFromStr(KitConst.str93);
      changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
      return Str_n.startsWith(str, KitConst.str178, Sys.context);
    case 4:
      tomorrowDayOfWeek.copyFromStr(KitConst.str94);
      changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
      return Str_n.startsWith(str, KitConst.str179, Sys.context);
    case 5:
      tomorrowDayOfWeek.copyFromStr(KitConst.str95);
      changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
      return Str_n.startsWith(str, KitConst.str180, Sys.context);
    case 6:
      tomorrowDayOfWeek.copyFromStr(KitConst.str96);
      changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
      return Str_n.startsWith(str, KitConst.str181, Sys.context);
      default: return 0;
    }
  return 0;
}

public byte readLine(BufInStream in)
{
  // Leading CR and LF bytes are skipped, and the first CR or LF after text ends the line.
  // Characters past 511 are dropped, but the line is still read through to its end.
  boolean skipLf = true;
  Str_n.clear(lineStr, Sys.context);

  int j = 0;
  int c = in.read();
  while (c != -1)
  {
    if (c == '\n' || c == '\r')
    {
      if (!skipLf) 
        break;
      c = in.read();
      continue;
    }

    skipLf = false;
    if (j < 512 - 1)
      Str_n.set(lineStr, j++, c, Sys.context);

    c = in.read();
  }
  Str_n.set(lineStr, j++, 0, Sys.context);

  // if we reached the end of the stream, return false
  if (c == -1)
    return 0;
  return 1;
}

  /*
    这个函数通过标签查询XML的参数表
  */
public StrRef getTag(StrRef s, StrRef t)
{
  // Returns the text between the first two double quotes at or after the tag's last character. For
  // example, tag code= in the line a code="30" b gives 30. A missing tag or a missing quote
  // returns null.
  int k = contains(s, t);
  if (k == -1) return null;

  int c0 = Str_n.indexOf(s, '"', k, Sys.context);
  if (c0 == -1) return null;

  int c1 = Str_n.indexOf(s, '"', c0+1, Sys.context);
  if (c1 == -1) return null;

  return Str_n.substr(s, c0+1, c1-(c0+1), Sys.context);
}

// returns the index of the last matched character, or -1
public int contains(StrRef s, StrRef t)
{
  int m = -1;
  int n = 0;
  int len = Str_n.length(s, Sys.context);
  for(int j = 0; j < len; j++)
  {
    // After a mismatch, j is moved back by n and then advanced by the loop, so matching restarts
    // one character after the failed start. For s = "ab abc" and t = "abc", the partial match at 0
    // fails at 2, and the full match ends at 5, which is returned.
    if (Str_n.get(s, j, Sys.context) == Str_n.get(t, n, Sys.context)) 
    {m=j; n++;} else {j-=n; m=-1; n=0;}
    if (n >= Str_n.length(t, Sys.context))
      break;
  }
  if (n < Str_n.length(t, Sys.context))
    return -1;
  return m;
}

  /*
    此函数把时间字符串0:00转换为几点和分钟整数之和
  */
public void timeToHHMM(Buf buf, StrRef sunTime) 
{
  int i = Str_n.indexOf(sunTime, ':', 0, Sys.context);
  int night = 0; //power up val for 12 clock
  //"6:16 am"
  if (contains(sunTime, KitConst.str182) != -1) 
    night = 1200;
  if (i == -1)
    buf.copyFromStr(KitConst.str2);
  else if (i == 2) // 2line hh:mm hh is two line
  {
    // Two-digit hour: "12:05" gives ((1*10+2)*10+0)*10+5 = 1205, plus any 1200 offset.
    int val = (((Str_n.get(sunTime, 0, Sys.context) - '0') * 10 + (Str_n.get(sunTime, 1, Sys.context)-'0')) * 10 + (Str_n.get(sunTime, i+1, Sys.context) - '0' )) * 10 + (Str_n.get(sunTime, i+2, Sys.context) - '0' )+night;
    buf.clear();
    // Values under 1000 are prefixed with KitConst.str34 to keep four characters in the buffer.
    // The integer that processLine parses back is unchanged by this prefix.
    if (val < 1000)
      buf.concat(KitConst.str34);
    buf.concat(Sys_n.intStr(val, Sys.context));
  }
  else if (i == 1) // 1line h:mm h is one line
  {
    // One-digit hour: "6:16" gives ((6*10+1)*10)+6 = 616. No colon, or a colon at any other
    // position, stores KitConst.str2.
    int val = ((Str_n.get(sunTime, 0, Sys.context) - '0') * 10 + (Str_n.get(sunTime, i+1, Sys.context)-'0') ) * 10 + (Str_n.get(sunTime, i+2, Sys.context) - '0' )+night;
    buf.clear();
    if (val < 1000)
      buf.concat(KitConst.str34);
    buf.concat(Sys_n.intStr(val, Sys.context));
  }
  else
    buf.copyFromStr(KitConst.str2);
}

public void setTimeout(long delta)
{
  // delta is already in ticks; callers multiply their seconds by 1000000000.
  timeout = Sys_n.ticks(Sys.context) + delta;
}

public void setUpdateTimeout()
{
  timeout = Sys_n.ticks(Sys.context) + updateInterval*1000000000L;
}

public void setLastUpdate()
{
  // Builds the timestamp from year, month, day, hour, minute and second with KitConst separators.
  // Values below 10 get KitConst.str34 in front, so month 3 is written as KitConst.str34 followed
  // by 3.
  DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
  if (dts != null)
  {
    lastUpdate.clear();
    lastUpdate.concat(Sys_n.intStr(dts.year, Sys.context));
    lastUpdate.concat(KitConst.str35);
    if ((dts.month & 0xff)<10)
      lastUpdate.concat(KitConst.str34);

    lastUpdate.concat(Sys_n.intStr(dts.month & 0xff, Sys.context));
    lastUpdate.concat(KitConst.str35);

    if ((dts.day & 0xff)<10)
      lastUpdate.concat(KitConst.str34);

    lastUpdate.concat(Sys_n.intStr(dts.day & 0xff, Sys.context));
    lastUpdate.concat(KitConst.str81);

    if ((dts.hour & 0xff)<10)
      lastUpdate.concat(KitConst.str34);

    lastUpdate.concat(Sys_n.intStr(dts.hour & 0xff, Sys.context));

    lastUpdate.concat(KitConst.str82);

    if ((dts.minute & 0xff)<10)
      lastUpdate.concat(KitConst.str34);

    lastUpdate.concat(Sys_n.intStr(dts.minute & 0xff, Sys.context));

    lastUpdate.concat(KitConst.str82);

    if ((dts.second & 0xff)<10)
      lastUpdate.concat(KitConst.str34);

    lastUpdate.concat(Sys_n.intStr(dts.second & 0xff, Sys.context));

    changed(KitConst.slotweatherYahoo_lastUpdate);
  }
}

public void _iInit()
{

  super._iInit();
  type = KitConst.typeweatherYahoo;
  status._iInit(64);
  status.copyFromStr(KitConst.str2);
  lastUpdate._iInit(48);
  enable = 0;
  dnsFaultCause._iInit(128);
  // Defaults: a DNS query every 60 minutes, a fetch every 60 seconds, a 5-second retry pause, and
  // 10-second connect, reply and DNS waits.
  hostNameQueryFreq = 60;
  hostName._iInit(64);
  hostName.copyFromStr(KitConst.str183);
  preferDns._iInit(16);
  preferDns.copyFromStr(KitConst.str8);
  alterDns._iInit(16);
  alterDns.copyFromStr(KitConst.str9);
  ip._iInit(16);
  ip.copyFromStr(KitConst.str184);
  woeid._iInit(16);
  woeid.copyFromStr(KitConst.str185);
  unit = 0;
  updateInterval = 60;
  retryInterval = 5;
  responseTimeout = 10;
  location._iInit(64);
  location.copyFromStr(KitConst.str2);
  units._iInit(64);
  units.copyFromStr(KitConst.str2);
  temperature = 0;
  humidity = 0;
  visibility = 0;
  condition._iInit(32);
  condition.copyFromStr(KitConst.str2);
  SunMoon._iInit(64);
  SunMoon.copyFromStr(KitConst.str2);
  isDayTime = 0;
  tomorrowDayOfWeek._iInit(16);
  tomorrowDayOfWeek.copyFromStr(KitConst.str2); 
  tomorrowLow = 0;
  tomorrowHigh = 0;
  tomorrowCondition._iInit(64);
  tomorrowCondition.copyFromStr(KitConst.str2);
  mode = 0;
  timeout = 0;
  run = 0;
  client._iInit();
  addr._iInit();
  // buf gets the same 4096 capacity as bin, and inPack is bound to it here, which is why
  // processResp only needs to refill buf and rewind.
  buf._iInit(4096);
  inPack._iInit(buf);
  Str_n._iInit(lineStr,512, Sys.context);
  Str_n._iInit(unitTemp,5, Sys.context);
  Str_n._iInit(unitDist,5, Sys.context);
  Str_n._iInit(unitPress,5, Sys.context);
  Str_n._iInit(unitSpeed,5, Sys.context);
  sunrise._iInit(5);
  sunrise.copyFromStr(KitConst.str2);
  sunset._iInit(5);
  sunset.copyFromStr(KitConst.str2);
  dnsReqCounter=0;
  dnsRespCounter=0;
  dnsRespTimeout = 10;
  dnsResp = 0;
  started = 0;
  svc._iInit();
  forceDns = 0;
  usedAlter = 0;
  dnsFailed = 0;     
}

public static void _sInit()
{
}


}
