/*
 * Resolves a configured host name through a preferred or alternate DNS server, connects to the
 * resolved address on TCP port 80, sends a request built from woeid and unit, and parses the
 * line-oriented reply into location, units, current-condition, sun and tomorrow-forecast slots.
 * execute() drives all of it. While mode is MODE_NONE it first services DNS lookups through svc. A
 * four-state machine then moves through connecting, sending, reading and waiting, with one shared
 * absolute deadline in timeout. start() must run first, since started gates DNS, and ticks are
 * treated as nanoseconds throughout.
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
	/**
	 * Values of mode. MODE_NONE waits for the next poll, MODE_OPEN polls a pending connect,
	 * MODE_RESP waits before reading, and MODE_RETRY waits out retryInterval before going back to
	 * MODE_NONE.
	 */
	private static final int MODE_NONE = 0;
	private static final int MODE_OPEN = 1;
	private static final int MODE_RESP = 2;
	private static final int MODE_RETRY = 3;

	public Buf status = new Buf();//String
	public Buf lastUpdate = new Buf();//String
	public byte connectionState;
	//********** enabled and hostname input/output properties **********
	public byte enable;
	public Buf dnsFaultCause = new Buf();//String
	public long hostNameQueryFreq; //minutes
	public Buf hostName = new Buf();//String
	public Buf preferDns = new Buf();//String
	public Buf alterDns = new Buf();//String
	public Buf ip = new Buf();//String
	//********** units input/output properties **********
	public Buf woeid = new Buf();//String
	public byte unit;
	//********** timing input/output properties **********
	public int updateInterval; //minutes
	public int retryInterval;   //minutes
	public int responseTimeout; //seconds
	public int connectionTimeout; //minutes
	//********** location input/output properties **********
	public Buf location = new Buf();//String
	public Buf units = new Buf();//String
	public float temperature;
	public float humidity;
	public float visibility;
	public Buf condition = new Buf();//String
	public int conditionCode;
	public Buf SunMoon = new Buf();//String
	public byte isDayTime;
	public int sunriseInt;
	public int sunsetInt;
	//********** tomorrow input/output properties **********
	public Buf tomorrowDayOfWeek = new Buf();//String
	public float tomorrowLow;
	public float tomorrowHigh;
	public Buf tomorrowCondition = new Buf();//String
	public int tomorrowConditionCode;
	//********** debug input/output properties **********
	public byte debug;
	//********** internal state **********
	public int mode;
	/**
	 * Absolute tick deadline for whichever mode is active, set by setTimeout or setUpdateTimeout,
	 * never as a duration.
	 */
	public long timeout;
	public byte run;
	public TcpSocket client = new TcpSocket();
	public IpAddr addr = new IpAddr();
	/**
	 * Receive buffer for a single read of up to 4096 bytes; processResp writes a 0 after the data
	 * when there is room.
	 */
	public byte[] bin = new byte[4096];
	public Buf buf = new Buf();
	public BufInStream inPack = new BufInStream();
	/**
	 * Holds the current reply line: at most 511 characters plus the terminator written by
	 * readLine.
	 */
	public StrRef lineStr = StrRef.make(512);
	/**
	 * The four unit strings are 5-character buffers, so copies into them are cut to 5.
	 */
	public StrRef unitTemp = StrRef.make(5);
	public StrRef unitDist = StrRef.make(5);
	public StrRef unitPress = StrRef.make(5);
	public StrRef unitSpeed = StrRef.make(5);

	public Buf sunrise = new Buf();
	public Buf sunset = new Buf();

	/**
	 * Tick stamps of the last DNS send and of the start of waiting for its answer; each is
	 * compared against a minute or second interval scaled by 1000000000.
	 */
	public long dnsReqCounter;
	public long dnsRespCounter;
	public byte dnsResp;
	public long dnsRespTimeout; //seconds
	public byte started;
	
	public DnsClass svc = new DnsClass();
	public byte forceDns;
	/**
	 * Selects alterDns instead of preferDns for the next query; it is toggled after each failed
	 * DNS attempt and cleared after a success.
	 */
	public byte usedAlter;
	public byte dnsFailed;
	
	public byte lastConnection;
	
	public long connectionTimer;
	
	/**
	 * Counts consecutive failed polls. It is cleared only after a successful response, so once
	 * maxRetry failures have accumulated, every later failure waits a full updateInterval instead
	 * of retryInterval.
	 */
	public int retryCount;
	public int maxRetry;

	/**
	 * Schedules the first poll one updateInterval from now and starts the connectionState clock;
	 * setting started enables the DNS branch in execute().
	 */
	public void start()
	{
		setUpdateTimeout();
		started = 1;
		connectionTimer = Sys_n.ticks(Sys.context);
	}

	public void stop()
	{
		closeConnection();
	}

	/**
	 * A change to the slot named by str120 restarts the cycle: mode goes back to none, the next
	 * poll is a full updateInterval away, and the socket is closed when enable is not 1. A change
	 * to either DNS slot copies both addresses into svc.
	 */
	public void changed(Slot slot)
	{
		super.changed(slot);
		if (slot.name == KitConst.str120)
		{
			this.mode = 0;
			setUpdateTimeout();
			if (this.enable != 1) {
				closeConnection();
			}
		}
		else if((slot.name == KitConst.str130) || (slot.name == KitConst.str131))
		{
			svc.preferDns.copyFromBuf(this.preferDns);
			svc.alterDns.copyFromBuf(this.alterDns);
		}
		else if(slot.name == KitConst.str132)
		{
			svc.debug = this.debug;
		}
	}

	/**
	 * Forces a poll on the next execute(): with timeout 0 the MODE_NONE tick check passes at once.
	 */
	public void update()
	{
		this.mode = 0;
		timeout = 0L;
	}

	public void updateHostIp()
	{
		// Makes the next execute() in MODE_NONE send a DNS query regardless of hostNameQueryFreq.
		forceDns = 1;
	}

	public void execute()
	{
		if (this.enable != 1) {
			return;
		} else if ((this.started != 0) && (this.mode == MODE_NONE)) {
			// A query is due when hostNameQueryFreq minutes have passed since the last send, e.g.
			// the default 60 gives 3600 × 1000000000 ticks, or when forceDns is set.
			if (((Sys_n.ticks(Sys.context)-dnsReqCounter) >= (long)this.hostNameQueryFreq * 60L * 1000000000L) || (forceDns != 0)) {
				dnsFaultCause.copyFromStr(KitConst.str133);
				StrRef dnsAddress;
				if (usedAlter != 0) {
					dnsAddress = Buf_n.toStr(this.alterDns, Sys.context);
				} else {
					dnsAddress = Buf_n.toStr(this.preferDns, Sys.context);
				}
				dnsFaultCause.concat(dnsAddress);
				dnsFaultCause.concat(KitConst.str134);
				this.changed(KitConst.slotweatherYahoo_dnsFaultCause);
				
				if (svc.send(Buf_n.toStr(this.hostName, Sys.context), dnsAddress) != 0) {
					dnsResp = 1;
					dnsRespCounter = Sys_n.ticks(Sys.context);
					dnsReqCounter = Sys_n.ticks(Sys.context);
					forceDns = 0;
				} else {
					dnsFaultCause.copyFromBuf(svc.faultCause);
					this.changed(KitConst.slotweatherYahoo_dnsFaultCause);
					dnsResp = 0;
					if (usedAlter != 0) {
						forceDns = 0;
						usedAlter = 0;
					} else {
						usedAlter = 1;
						forceDns = 1;
					}
					dnsReqCounter = Sys_n.ticks(Sys.context);
				}
			}
			// While a DNS answer is pending, svc.work() runs every call and the return skips the
			// connection state machine. The answer is read only after dnsRespTimeout seconds, by
			// default 10; a non-empty lastResult replaces ip.
			if (dnsResp != 0) {
				svc.work();
				if ((Sys_n.ticks(Sys.context)-dnsRespCounter) >= (long)dnsRespTimeout * 1000000000L) {
					if ((Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context)) > 0) {
						this.ip.copyFromBuf(svc.lastResult);
						this.changed(KitConst.slotweatherYahoo_ip);
						dnsFaultCause.copyFromStr(KitConst.str135);
						if (usedAlter != 0) {
							dnsFaultCause.concat(Buf_n.toStr(this.alterDns, Sys.context));
						} else {
							dnsFaultCause.concat(Buf_n.toStr(this.preferDns, Sys.context));
						}
						dnsFaultCause.concat(KitConst.str5);
						usedAlter = 0;
						dnsFailed = 0;
					} else {
						if (usedAlter != 0) {
							forceDns = 0;
							usedAlter = 0;
						} else {
							usedAlter = 1;
							forceDns = 1;
						}
						dnsFaultCause.copyFromBuf(svc.faultCause);
					}
					this.changed(KitConst.slotweatherYahoo_dnsFaultCause);
					dnsResp = 0;
				}
				return;
			}
		}
		switch (this.mode)
		{
			// Waits until timeout, then starts a connect. On success the connect gets
			// responseTimeout seconds to complete. On failure the same retry-or-wait choice used
			// in every mode is made and the socket is closed.
			case MODE_NONE: 
				if (Sys_n.ticks(Sys.context) < timeout) {
					break;
				}

				println(KitConst.str136);

				if ((init() == 1))
				{
					this.mode = MODE_OPEN;
					setTimeout(this.responseTimeout * 1000000000L);
				}
				else
				{
					if (this.retryCount < this.maxRetry)
					{
						this.mode = MODE_RETRY;
						setTimeout(this.retryInterval * 60L * 1000000000L);
						this.retryCount = (this.retryCount + 1);
						this.lastConnection = 0;
					}
					else
					{
						setUpdateTimeout();
						this.mode = MODE_NONE;
					}
					closeConnection();
				}
				break;
			case MODE_OPEN: 
				// finishConnect returning non-zero means the connect attempt finished. The socket
				// still being open means it succeeded, so the request is sent and the reply gets
				// responseTimeout seconds to arrive.
				if (TcpSocket_n.finishConnect(client, Sys.context) != 0)
				{
					if (client.isClosed() != 1)
					{
						println(KitConst.str137);
						sendReq();
						this.mode = MODE_RESP;
						setTimeout(this.responseTimeout * 1000000000L);
					}
					else
					{
						println(KitConst.str138);
						if (this.retryCount < this.maxRetry)
						{
							this.mode = MODE_RETRY;
							setTimeout(this.retryInterval * 60L * 1000000000L);
							this.retryCount = (this.retryCount + 1);
							this.lastConnection = 0;
						}
						else
						{
							setUpdateTimeout();
							this.mode = MODE_NONE;
						}
						closeConnection();
					}
				}
				else if ((Sys_n.ticks(Sys.context) >= timeout))
				{
					println(KitConst.str139);
					if (this.retryCount < this.maxRetry)
					{
						this.mode = MODE_RETRY;
						setTimeout(this.retryInterval * 60L * 1000000000L);
						this.retryCount = (this.retryCount + 1);
						this.lastConnection = 0;
					}
					else
					{
						setUpdateTimeout();
						this.mode = MODE_NONE;
					}
					closeConnection();
				}
				break;
			case MODE_RESP: 
				// The reply is not read as it arrives: the whole responseTimeout is waited out,
				// then a single read is made in processResp.
				if ((Sys_n.ticks(Sys.context) < this.timeout)) {
					break;
				}

				if ((processResp() == 1))
				{
					setLastUpdate();
					setUpdateTimeout();
					this.mode = MODE_NONE;
					this.retryCount = 0;
					this.lastConnection = 1;
					setBool(KitConst.slotweatherYahoo_connectionState,(byte) 1);
					this.connectionTimer = Sys_n.ticks(Sys.context);
				}
				else if (this.retryCount < this.maxRetry)
				{
					this.mode = MODE_RETRY;
					setTimeout(this.retryInterval * 60L * 1000000000L);
					this.retryCount += 1;
					this.lastConnection = 0;
				}
				else
				{
					setUpdateTimeout();
					this.mode = MODE_NONE;
				}
				closeConnection();
				break;
			case MODE_RETRY: 
				// Only the deadline leaves the retry wait; the status text is published on every
				// call while waiting.
				if ((Sys_n.ticks(Sys.context) >= timeout)) {
					this.mode = MODE_NONE;
				}

				println(KitConst.str191);
				break;
			default: 
				this.mode = MODE_NONE;

		}
		// Daytime is hour × 100 + minute from the date service, e.g. 14:05 gives 1405. It is day
		// when that value is at or after sunriseInt and before sunsetInt; without the service it
		// is always night.
		DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
		if (std != null) {
			int value = ((std.hour & 0xFF) * 100 + (std.minute & 0xFF));
			if ((value >= sunriseInt) && (value < sunsetInt)) {
				setBool(KitConst.slotweatherYahoo_isDayTime,(byte) 1);
			} else {
				setBool(KitConst.slotweatherYahoo_isDayTime,(byte) 0);
			}
		} else {
			setBool(KitConst.slotweatherYahoo_isDayTime,(byte) 0);
		}
		//connectionTimer
		if (Sys_n.ticks(Sys.context) - connectionTimer >= (long)connectionTimeout * 60L * 1000000000L && this.lastConnection != 1) {
			setBool(KitConst.slotweatherYahoo_connectionState,(byte) 0);
		}
	}

	public void closeConnection()
	{
		if (client.isClosed() != 1) {
			TcpSocket_n.close(client, Sys.context);
		}
	}

	/**
	 * Returns 1 only when ip parses as an address and a connect to port 80 has been started; the
	 * result of the connect is checked later by finishConnect in MODE_OPEN.
	 */
	public byte init()
	{
		closeConnection();
		if (addr.parse(Buf_n.toStr(this.ip, Sys.context)) != 1)
		{
			println(KitConst.str140);
			return 0;
		}
		if (TcpSocket_n.connect(client, addr, 80, Sys.context) != 1)
		{
			println(KitConst.str141);
			return 0;
		}
		return 1;
	}

	/**
	 * Writes the request in four pieces. woeid sits between two fixed pieces, and the third piece
	 * depends on unit being non-zero.
	 */
	public void sendReq()
	{
		TcpPrintln(KitConst.str192);
		TcpPrintln(Buf_n.toStr(this.woeid, Sys.context));
		if (this.unit != 0)
		{
			TcpPrintln(KitConst.str193);
		}
		else
		{
			TcpPrintln(KitConst.str194);
		}
		TcpPrintln(KitConst.str195);
	}

	/**
	 * Reads once into bin, copies the bytes up to the first 0 into buf and rewinds inPack, which
	 * reads from buf, then feeds lines to processLine. Reads of 1000 bytes or fewer count as
	 * failure. Any larger read returns 1, even when processLine stops the loop early.
	 */
	public byte processResp()
	{
		int count = TcpSocket_n.read(client, this.bin, 0, 4096, Sys.context);
		if (count > 1000)
		{
			if (count < 4096) {
				this.bin[count] = 0;
			}
			this.buf.copyFromStr(Str_n.fromBytes(this.bin, 0, Sys.context));
			this.inPack.rewind();
			byte r = readLine(this.inPack);
			while (r != 0)
			{
				if (processLine(this.lineStr) != 1)
				{
					return 1;
				}
				r = readLine(this.inPack);
			}
			println(KitConst.str150);
			return 1;
		}
		println(KitConst.str151);
		return 0;
	}

	/**
	 * Writes exactly the string's length in bytes and adds nothing after it.
	 */
	public void TcpPrintln(StrRef s)
	{
		byte[] bytes = Str_n.toBytes(s, Sys.context);
		TcpSocket_n.write(client, bytes, 0, Str_n.length(s, Sys.context) , Sys.context);
	}

	public void println(StrRef s)
	{
		this.status.copyFromStr(s);
		changed(KitConst.slotweatherYahoo_status);
	}

	/**
	 * Prefixes are tested in order and only the first match is handled. A line starting with
	 * str196 sets an error status and returns 0, which ends parsing of the reply. Tag values are
	 * pulled out with getTag.
	 */
	public byte processLine(StrRef line)
	{
		if (Str_n.startsWith(line, KitConst.str196, Sys.context) != 0)
		{
			println(KitConst.str197);
			return 0;
		}
		if (Str_n.startsWith(line, KitConst.str198, Sys.context) != 0)
		{
			this.location.clear();
			// The location is joined from city, region and country, with str201 placed before
			// region and country. Parts equal to str2 are skipped.
			StrRef locationCity = getTag(line, KitConst.str199);
			if (Str_n.equals(locationCity, KitConst.str2, Sys.context) != 1) {
				this.location.concat(locationCity);
			}
			StrRef locationRegion = getTag(line, KitConst.str200);
			if (Str_n.equals(locationRegion, KitConst.str2, Sys.context) != 1) {
				this.location.concat(KitConst.str201);
				this.location.concat(locationRegion);
			}
			StrRef locationCountry = getTag(line, KitConst.str202);
			if (Str_n.equals(locationCountry, KitConst.str2, Sys.context) != 1) {
				this.location.concat(KitConst.str201);
				this.location.concat(locationCountry);
			}

			changed(KitConst.slotweatherYahoo_location);
		}
		else if (Str_n.startsWith(line, KitConst.str203, Sys.context) != 0)
		{
			Str_n.clear(this.unitTemp, Sys.context);
			Str_n.clear(this.unitDist, Sys.context);
			Str_n.clear(this.unitPress, Sys.context);
			Str_n.clear(this.unitSpeed, Sys.context);

			Str_n.copyFromStr(this.unitTemp, getTag(line, KitConst.str204), 5, Sys.context);
			Str_n.copyFromStr(this.unitDist, getTag(line, KitConst.str205), 5, Sys.context);
			Str_n.copyFromStr(this.unitPress, getTag(line, KitConst.str206), 5, Sys.context);
			Str_n.copyFromStr(this.unitSpeed, getTag(line, KitConst.str207), 5, Sys.context);

			// Only the temperature and distance units go into the units text; pressure and speed
			// are stored but not shown.
			this.units.clear();
			this.units.concat(KitConst.str159);
			this.units.concat(this.unitTemp);
			this.units.concat(KitConst.str208);
			this.units.concat(KitConst.str209);
			this.units.concat(this.unitDist);

			changed(KitConst.slotweatherYahoo_units);
		}
		else if (Str_n.startsWith(line, KitConst.str210, Sys.context) != 0)
		{
			setFloat(KitConst.slotweatherYahoo_humidity, Str_n.parseFloat(getTag(line, KitConst.str211), Sys.context));
			setFloat(KitConst.slotweatherYahoo_visibility, Str_n.parseFloat(getTag(line, KitConst.str212), Sys.context));
		}
		else if (Str_n.startsWith(line, KitConst.str213, Sys.context) != 0)
		{
			// line without its first 20 and last 2 characters
			this.SunMoon.copyFromStr(Str_n.substr(line, 20, Str_n.length(line, Sys.context) - 20 - 2, Sys.context));
			changed(KitConst.slotweatherYahoo_SunMoon);

			// sunrise and sunset are first turned into HHMM text by timeToHHMM, then parsed to
			// integers, which execute() uses for isDayTime.
			timeToHHMM(this.sunrise, getTag(line, KitConst.str214));
			setInt(KitConst.slotweatherYahoo_sunriseInt, Str_n.parseInteger(Buf_n.toStr(this.sunrise, Sys.context), Sys.context));

			timeToHHMM(this.sunset, getTag(line, KitConst.str215));
			setInt(KitConst.slotweatherYahoo_sunsetInt, Str_n.parseInteger(Buf_n.toStr(this.sunset, Sys.context), Sys.context));
		}
		else if (Str_n.startsWith(line, KitConst.str216, Sys.context) != 0)
		{
			setFloat(KitConst.slotweatherYahoo_temperature, Str_n.parseFloat(getTag(line, KitConst.str217), Sys.context));
			this.condition.clear();
			this.condition.copyFromStr(getTag(line, KitConst.str218));
			changed(KitConst.slotweatherYahoo_condition);
			setInt(KitConst.slotweatherYahoo_conditionCode, Str_n.parseInteger(getTag(line, KitConst.str219), Sys.context));
		}
		else if ((Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) != null) && ((isTommorow(line) != 0)))
		{
			setFloat(KitConst.slotweatherYahoo_tomorrowLow, Str_n.parseFloat(getTag(line, KitConst.str220), Sys.context));
			setFloat(KitConst.slotweatherYahoo_tomorrowHigh, Str_n.parseFloat(getTag(line, KitConst.str221), Sys.context));
			this.tomorrowCondition.clear();
			this.tomorrowCondition.copyFromStr(getTag(line, KitConst.str218));
			changed(KitConst.slotweatherYahoo_tomorrowCondition);
			setInt(KitConst.slotweatherYahoo_tomorrowConditionCode, Str_n.parseInteger(getTag(line, KitConst.str219), Sys.context));

		}
		return 1;
	}

	/**
	 * For each value of today's weekday it publishes the matching name in tomorrowDayOfWeek and
	 * returns whether the line starts with the matching prefix. It runs for every line reaching
	 * this branch, and returns 0 for a weekday outside 0 to 6.
	 */
	public byte isTommorow(StrRef line)
	{
		DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
		if (std != null)
		{
			// today's day of week, 0 = Sunday
			switch (std.dayOfWeek & 0xFF)
			{
			case 0: 
				this.tomorrowDayOfWeek.copyFromStr(KitConst.str97);
				changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
				return Str_n.startsWith(line, KitConst.str222, Sys.context);
			case 1: 
				this.tomorrowDayOfWeek.copyFromStr(KitConst.str98);
				changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
				return Str_n.startsWith(line, KitConst.str223, Sys.context);
			case 2: 
				this.tomorrowDayOfWeek.copyFromStr(KitConst.str99);
				changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
				return Str_n.startsWith(line, KitConst.str224, Sys.context);
			case 3: 
				this.tomorrowDayOfWeek.copyFromStr(KitConst.str100);
				changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
				return Str_n.startsWith(line, KitConst.str225, Sys.context);
			case 4: 
				this.tomorrowDayOfWeek.copyFromStr(KitConst.str101);
				changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
				return Str_n.startsWith(line, KitConst.str226, Sys.context);
			case 5: 
				this.tomorrowDayOfWeek.copyFromStr(KitConst.str102);
				changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
				return Str_n.startsWith(line, KitConst.str227, Sys.context);
			case 6: 
				this.tomorrowDayOfWeek.copyFromStr(KitConst.str103);
				changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
				return Str_n.startsWith(line, KitConst.str228, Sys.context);
			}
		}
		return 0;
	}

	// reads the next non-empty line into lineStr, skipping leading CR/LF
	public byte readLine(BufInStream in)
	{
		// atLineStart makes CR and LF before any content be skipped. Characters past 511 are read
		// and dropped so the next call starts on the next line.
		byte atLineStart = 1;
		int len = 0;
		Str_n.clear(this.lineStr, Sys.context);

		int c = in.read();
		while (c != -1)
		{
			if ((c == 10) || (c == 13))
			{
				if (atLineStart == 0) {
					break;
				}
			}
			else
			{
				atLineStart = 0;
				if (len < 511)
				{
					Str_n.set(this.lineStr, len, c, Sys.context);
					len++;
				}
			}
			c = in.read();
		}
		Str_n.set(this.lineStr, len, 0, Sys.context);

		// 0 is returned whenever the stream ended, even if characters were collected, so a last
		// line with no line ending is never passed to processLine.
		if (c == -1) {
			return 0;
		}
		return 1;
	}

	// returns the quoted value following name in line, or null
	public StrRef getTag(StrRef line, StrRef name)
	{
		// contains gives the index of the last character of name, so the first double quote at or
		// after it opens the value and the next double quote closes it.
		int firstIndex = contains(line, name);
		if (firstIndex != -1)
		{
			firstIndex = Str_n.indexOf(line, 34, firstIndex, Sys.context);
			if (firstIndex != -1)
			{
				int lastIndex = Str_n.indexOf(line, 34, firstIndex + 1, Sys.context);
				if (lastIndex != -1) {
					return Str_n.substr(line, firstIndex + 1, lastIndex - (firstIndex + 1), Sys.context);
				}
			}
		}
		return null;
	}

	/**
	 * Returns the index of the last matched character of stmt, or -1. On a mismatch the scan steps
	 * back by the matched count and resumes one past where the partial match began. For example,
	 * with line aab and stmt ab, index 1 breaks the first partial match, and the match starting at
	 * 1 ends at index 2.
	 */
	public int contains(StrRef line, StrRef stmt)
	{
		int j = -1;
		int tmp = 0;
		int lineLen = Str_n.length(line, Sys.context);
		int stmtLen = Str_n.length(stmt, Sys.context);
		for (int i = 0; i < lineLen; i++) {
			if (Str_n.get(line, i, Sys.context) == Str_n.get(stmt, tmp, Sys.context))
			{
				j = i;
				tmp++;
			}
			else
			{
				i -= tmp;
				j = -1;
				tmp = 0;
			}
			if (tmp >= stmtLen) {
				break;
			}
		}
		if (tmp < stmtLen) return -1;
		return j;
	}

	// converts "h:mm" or "hh:mm" into a 4-digit HHMM value, adding 1200 when str229 is present
	public void timeToHHMM(Buf weatherbuf, StrRef weatherTime)
	{
		// The colon position picks the layout. For 9:30 it is 1, giving (9×10+3)×10+0 = 930, and
		// str41 is placed before values under 1000. With str229 present, 1200 is added, giving
		// 2130. 10:15 gives 1015. Any other layout stores str2.
		int colonPosition = Str_n.indexOf(weatherTime, 58, 0, Sys.context);
		int amPmShift = 0;

		if (contains(weatherTime, KitConst.str229) != -1) {
			amPmShift = 1200;
		}

		if (colonPosition != -1)
		{
			if (colonPosition == 2)
			{
				int combineHHMM = (((Str_n.get(weatherTime, 0, Sys.context) - 48) * 10 + (Str_n.get(weatherTime, 1, Sys.context) - 48)) * 10 + (Str_n.get(weatherTime, colonPosition + 1, Sys.context) - 48)) * 10 + (Str_n.get(weatherTime, colonPosition + 2, Sys.context) - 48) + amPmShift;
				weatherbuf.clear();
				if (combineHHMM < 1000)
				{
					weatherbuf.concat(KitConst.str41);
				}
				weatherbuf.concat(Sys_n.intStr(combineHHMM, Sys.context));
			}
			else if (colonPosition == 1)
			{
				int combineHHMM = ((Str_n.get(weatherTime, 0, Sys.context) - 48) * 10 + (Str_n.get(weatherTime, colonPosition + 1, Sys.context) - 48)) * 10 + (Str_n.get(weatherTime, colonPosition + 2, Sys.context) - 48) + amPmShift;
				weatherbuf.clear();
				if (combineHHMM < 1000)
				{
					weatherbuf.concat(KitConst.str41);
				}
				weatherbuf.concat(Sys_n.intStr(combineHHMM, Sys.context));
			}
			else
			{
				weatherbuf.copyFromStr(KitConst.str2);
			}

		}
		else
		{
			weatherbuf.copyFromStr(KitConst.str2);
		}
	}

	public void setTimeout(long timePeriod)
	{
		// Turns a duration in ticks into the absolute deadline checked by every mode.
		this.timeout = (Sys_n.ticks(Sys.context) + timePeriod);
	}

	public void setUpdateTimeout()
	{
		//assumes nanosecond
		this.timeout = (Sys_n.ticks(Sys.context) + this.updateInterval * 60L * 1000000000L);
	}

	/**
	 * Builds year, month, day, hour, minute and second with the separators str42, str8 and str89,
	 * placing str41 before any field below 10. Nothing is written when the date service is
	 * missing.
	 */
	public void setLastUpdate()
	{
		DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
		if (std != null) {
			this.lastUpdate.clear();
			this.lastUpdate.concat(Sys_n.intStr(std.year, Sys.context));
			this.lastUpdate.concat(KitConst.str42);
			if ((std.month & 0xFF) < 10) {
				this.lastUpdate.concat(KitConst.str41);
			}
			this.lastUpdate.concat(Sys_n.intStr(std.month & 0xFF, Sys.context));
			this.lastUpdate.concat(KitConst.str42);
			if ((std.day & 0xFF) < 10) {
				this.lastUpdate.concat(KitConst.str41);
			}
			this.lastUpdate.concat(Sys_n.intStr(std.day & 0xFF, Sys.context));
			this.lastUpdate.concat(KitConst.str8);
			if ((std.hour & 0xFF) < 10) {
				this.lastUpdate.concat(KitConst.str41);
			}
			this.lastUpdate.concat(Sys_n.intStr(std.hour & 0xFF, Sys.context));
			this.lastUpdate.concat(KitConst.str89);
			if ((std.minute & 0xFF) < 10) {
				this.lastUpdate.concat(KitConst.str41);
			}
			this.lastUpdate.concat(Sys_n.intStr(std.minute & 0xFF, Sys.context));
			this.lastUpdate.concat(KitConst.str89);
			if ((std.second & 0xFF) < 10) {
				this.lastUpdate.concat(KitConst.str41);
			}
			this.lastUpdate.concat(Sys_n.intStr(std.second & 0xFF, Sys.context));
			changed(KitConst.slotweatherYahoo_lastUpdate);
		}
	}

	/**
	 * Sets buffer capacities and defaults. inPack is bound to buf here, which is how processResp's
	 * copy into buf reaches readLine. maxRetry of 3 and dnsRespTimeout of 10 seconds are fixed
	 * here, not exposed as inputs.
	 */
	public void _iInit()
	{
		super._iInit();
		type = KitConst.typeweatherYahoo;
		status._iInit(64);
		status.copyFromStr(KitConst.str2);
		lastUpdate._iInit(48);
		enable=0;
		dnsFaultCause._iInit(128);
		hostNameQueryFreq=60L;
		hostName._iInit(64);
		hostName.copyFromStr(KitConst.str230);
		preferDns._iInit(16);
		preferDns.copyFromStr(KitConst.str12);
		alterDns._iInit(16);
		alterDns.copyFromStr(KitConst.str13);
		ip._iInit(16);
		ip.copyFromStr(KitConst.str231);
		woeid._iInit(16);
		woeid.copyFromStr(KitConst.str232);
		unit=0;
		updateInterval=15;
		retryInterval=1;
		responseTimeout=10;
		connectionTimeout=5;
		location._iInit(64);
		location.copyFromStr(KitConst.str2);
		units._iInit(64);
		units.copyFromStr(KitConst.str2);
		temperature=0.0f;
		humidity=0.0f;
		visibility=0.0f;
		condition._iInit(32);
		condition.copyFromStr(KitConst.str2);
		conditionCode=3200;
		SunMoon._iInit(64);
		SunMoon.copyFromStr(KitConst.str2);
		isDayTime=0;
		tomorrowDayOfWeek._iInit(16);
		tomorrowDayOfWeek.copyFromStr(KitConst.str2);
		tomorrowLow=0.0f;
		tomorrowHigh=0.0f;
		tomorrowCondition._iInit(64);
		tomorrowCondition.copyFromStr(KitConst.str2);
		tomorrowConditionCode=3200;
		debug=0;
		mode=0;
		timeout=0L;
		run=0;
		client._iInit();
		addr._iInit();
		buf._iInit(4096);
		inPack._iInit(this.buf);
		Str_n._iInit(this.lineStr,512,Sys.context);
		Str_n._iInit(this.unitTemp,5,Sys.context);
		Str_n._iInit(this.unitDist,5,Sys.context);
		Str_n._iInit(this.unitPress,5,Sys.context);
		Str_n._iInit(this.unitSpeed,5,Sys.context);
		sunrise._iInit(5);
		sunrise.copyFromStr(KitConst.str2);
		sunset._iInit(5);
		sunset.copyFromStr(KitConst.str2);
		dnsReqCounter=0L;
		dnsRespCounter=0L;
		dnsRespTimeout=10L;
		dnsResp=0;
		started=0;
		svc._iInit();
		forceDns=0;
		usedAlter=0;
		dnsFailed=0;
		lastConnection=0;
		connectionTimer=0L;
		retryCount=0;
		maxRetry=3;
	}

	//Teltaria Internal Method - DO NOT MODIFY
	public static void _sInit() 
	{
	}
}
