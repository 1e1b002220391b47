/*
 * Runs a UDP request/reply service over the component tree. work() receives datagrams on the bound
 * port and queues those that begin with the four magic bytes. execute() then handles one queued
 * request per call through ProcessResponse. verifyRequest checks the version, the checksum and the
 * command's payload: a '/'-separated query for 114, key:value lines for 119 and 97. Errors are
 * written as a brace-and-bracket text body in outPacket; on success setResponseData rebuilds
 * outPacket with read results, a slot write or an action invoke. ProcessResponse patches the
 * length, appends a 16-bit checksum and sends the packet back to the sender. The scratch fields
 * (outPacket via out, curPath, wPath, wType, wValue, strQuery, strArr) are reused by every
 * request, so requests are handled strictly one at a time.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.strArray;

public class cptService
    extends Service
{
	/**
	 * Closing first makes openPort always run its open-then-bind path on a closed socket, so a
	 * start after stop rebinds using the current field values.
	 */
	public void start()
	{
		closePort();
		openPort();
	}

	public void stop()
	{
		closePort();
	}

	public void changed(Slot slot)
	{
		super.changed(slot);
		// Only a change to the slot whose name equals str0 restarts the socket; every other slot
		// change is just passed to the base class.
		if(Str_n.equals(slot.name, KitConst.str0, Sys.context) != 0)
		{
				closePort();
				openPort();
		}
	}

	/**
	 * Drains at most one queue entry per call, while work() adds at most one per call.
	 */
	public void execute()
	{
		if((queue.isEmpty() ^ 0x1) != (byte)0)
		{
			ProcessResponse();
		}
	}

	/**
	 * Always returns 0. While enabled is 0 nothing is received, so the queue stops growing but
	 * execute() still drains what is already in it.
	 */
	public byte work()
	{
		if((this.enabled ^ 0x1) != (byte)0)
		{
			return 0;
		}
		// only packets starting with the 'CPTW' magic are queued
		if((this.read() != (byte)0) && ((datagramIn.buf[0] & 0xFF) == 67 ?1:0) != (byte)0 && ((datagramIn.buf[1] & 0xFF) == 80 ?1:0) != (byte)0 && ((datagramIn.buf[2] & 0xFF) == 84 ?1:0) != (byte)0 && ((datagramIn.buf[3] & 0xFF) == 87 ?1:0) != (byte)0)
		{
			// The entry keeps the sender's address as a string, its port, and datagramIn's buffer
			// and length. datagramIn.buf is the shared inBytes array, which is overwritten by the
			// next receive.
			queue.push(datagramIn.addr.toStr(), datagramIn.port, datagramIn.buf, datagramIn.len);
		}
		return 0;
	}

	public static int inBytesLen;

	/**
	 * Builds and sends the reply for the queue head, then pops it. When verifyRequest fails,
	 * outPacket already holds the error body it wrote and that body is sent. Only on success is
	 * outPacket cleared and rebuilt by setResponseData.
	 */
	public void ProcessResponse()
	{
		queue.getPStream().rewind();
		if(this.verifyRequest() != (byte)0)
		{
			status.copyFromStr(KitConst.str1);
			changed(KitConst.slotcptService_status);
			// Records the requester's address, up to the 16 bytes LastClientAddress was given in
			// _iInit, and notifies after each changed field.
			cptUtil.clearbuff(LastClientAddress);
			LastClientAddress.clear();
			LastClientAddress.copyFromStr(Buf_n.toStr(queue.getIp(), Sys.context));
			changed(KitConst.slotcptService_LastClientAddress);
			cptUtil.clearbuff(outPacket);
			outPacket.clear();
			setResponseData();
		}
		// patch the payload length into header bytes 7-8, then append the checksum
		int len = ((int)(outPacket.size & 0xFFFF)) - 9 + 2;
		// Example: a 50-byte packet gives len = 50 - 9 + 2 = 43, the bytes after the 9-byte header
		// plus the two checksum bytes still to come. bytes[7] gets 0 and bytes[8] gets 43.
		outPacket.bytes[7] = (byte)(len>>8 & 0xFF);
		outPacket.bytes[8] = (byte)(len & 0xFF);
		// The checksum covers every byte so far, including the just-patched length. It is appended
		// high byte first through out, which _iInit bound to outPacket.
		int crcRet = (int)(CRCchecksum(outPacket.bytes, (int)(outPacket.size & 0xFFFF)) & 0xFFFF);
		out.write((int)(crcRet>>8 & 0xFF));
		out.write((int)(crcRet & 0xFF));
		// The reply goes to the port and address stored with the queued request; the entry is
		// popped whatever send returns.
		send(queue.getPort(), Buf_n.toStr(queue.getIp(), Sys.context));
		queue.pop();
	}
	public static int version;

	/**
	 * Returns 1 if the queued request passes every check, else 0. In both cases it leaves a
	 * complete error envelope in outPacket: header, '{', str2, -1, ',', str3, '[', error objects,
	 * ']', '}', then a 0 byte. ret is also passed to setErrorData as the "no error yet" flag, so
	 * the second and later errors get a leading comma.
	 */
	public byte verifyRequest()
	{
		byte ret = 1;
		cptUtil.clearbuff(outPacket);
		outPacket.clear();
		this.setDataHeader();
		// The command byte is echoed from the request. The two zero bytes reserve header offsets 7
		// and 8 for the length that ProcessResponse patches in.
		out.write(queue.getCommand());
		out.write(0);
		out.write(0);
		initObject();
		out.print(KitConst.str2);
		out.printInt(-1);
		nextItem();
		out.print(KitConst.str3);
		initArray();
		// Parses from offset 0: four magic bytes, then the version byte at offset 4.
		queue.getPStream().rewind();
		if((((queue.getPStream().read() == 67 ?1:0) != (byte)0) && ((queue.getPStream().read() == 80 ?1:0) != (byte)0) && ((queue.getPStream().read() == 84 ?1:0) != (byte)0) && ((queue.getPStream().read() == 87 ?1:0) != (byte)0) ?1:0) != (byte)0)
		{
			int ver = queue.getPStream().read();
			// Only versions 0 and 1 pass. Any other value gives error 99 and skips the checksum
			// and payload checks.
			if((((ver > 1) ?1:0) != (byte)0) || ((ver < 0 ?1:0) != (byte)0))
			{
			this.setErrorData(99, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ret);
				ret = 0;
			}
			else if(((CRCverify(queue.getPacket(), queue.getPacketLen()) ^ 1) != (byte)0))
			{
			// Error 98 means the last two packet bytes, read big-endian, differ from the checksum
			// of all bytes before them.
			this.setErrorData(98, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ret);
				ret = 0;
			}
			else
			{
				// The command comes from the queue entry, not the stream, which is still at offset
				// 5.
				int cmd = (int)(queue.getCommand());
				if((((cmd == 114) ?1:0) != (byte)0))
				{
					// These four reads skip offsets 5 to 8 so the stream sits at the payload text
					// starting at offset 9.
					queue.getPStream().read();
					queue.getPStream().read();
					queue.getPStream().read();
					queue.getPStream().read();
					StrRef str = queue.getPStream().readStrInPlace(strQuery);
					// For 114 the payload is one query string, checked against the component tree
					// by verifyQuery.
					if(((verifyQuery(str, ret) ^ 1) != (byte)0))
					{
						ret = 0;
					}
				}
				else if((((cmd == 119) ?1:0) != (byte)0))
				{
					queue.getPStream().read();
					queue.getPStream().read();
					queue.getPStream().read();
					queue.getPStream().read();
					StrRef item = null;
					// For 119, strings are read until readStrInPlace returns null. Each is
					// trimmed, and one starting with str5, str6 or str7 has the text after its
					// first ':' stored in wPath, wType or wValue. A repeated key overwrites the
					// earlier one, and a key absent from this request keeps its previous value.
					item = queue.getPStream().readStrInPlace(strQuery);
					StrRef str = null;
					while(item != null)
					{
						Str_n.clear(strQuery, Sys.context);
						Str_n.copyFromStr(strQuery, item, 128, Sys.context);
						str = Str_n.trim(strQuery, Sys.context);
						if(Str_n.startsWith(str, KitConst.str5, Sys.context) != 0)
						{
							// Example: for "key:a:b" idx is 3, so the value is substr(4, 7 - 4 =
							// 3), which is "a:b"; colons after the first stay in the value.
							int idx = Str_n.indexOf(str, (int)58, 0, Sys.context);
							Str_n.clear(wPath, Sys.context);
							Str_n.copyFromStr(wPath, Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - (idx + 1), Sys.context), 128, Sys.context);
						}
						else if(Str_n.startsWith(str, KitConst.str6, Sys.context) != 0)
						{
							int idx = Str_n.indexOf(str, (int)58, 0, Sys.context);
							Str_n.clear(wType, Sys.context);
							Str_n.copyFromStr(wType, Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - (idx + 1), Sys.context), 16, Sys.context);
						}
						else if(Str_n.startsWith(str, KitConst.str7, Sys.context) != 0)
						{
							int idx = Str_n.indexOf(str, (int)58, 0, Sys.context);
							wValue.clear();
							wValue.copyFromStr(Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - (idx + 1), Sys.context));
						}
						item = queue.getPStream().readStrInPlace(strQuery);
					}
					// Trimming again after parsing also drops whitespace that followed the ':'.
					Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context), 128, Sys.context);
					Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context), 16, Sys.context);
					wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));
					Slot slot = null;
					Component cmp = Sys.app;
					// Resolves wPath from the application root. As a side effect getSlotFromPath
					// leaves writeParent on the component that owns the slot.
					slot = this.getSlotFromPath(wPath, cmp);
					// Checks stop at the first failure, in this order: path not found (3), slot
					// not a property (8), declared type doesn't fit the slot (7), value unusable
					// for the slot type (10).
					if(((slot == null ?1:0) != (byte)0))
					{
						this.setErrorData(3, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ret);
						ret = 0;
					}
					else if(((slot.isProp() ^ 1) != (byte)0))
					{
						this.setErrorData(8, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ret);
						ret = 0;
					}
					else if(((this.isType(slot, wType) ^ 1) != (byte)0))
					{
						this.setErrorData(7, wPath, KitConst.str4, KitConst.str4, slot.type.name, wType, ret);
						ret = 0;
					}
					else if((((slot.type == teltaria.vm.sys.KitConst.typelong) ?1:0) != (byte)0) || ((slot.type == teltaria.vm.sys.KitConst.typeint) ?1:0) != (byte)0 || ((slot.type == teltaria.vm.sys.KitConst.typebyte) ?1:0) != (byte)0 || ((slot.type == teltaria.vm.sys.KitConst.typeshort) ?1:0) != (byte)0)
					{
						// Long, int, byte and short slots need a value Str_n.isInt accepts; float
						// and double need isFloat. Bool needs str8, str9 or str10 after
						// lower-casing. No other type has a value check.
						if(((Str_n.isInt(Buf_n.toStr(wValue, Sys.context), Sys.context) ^ 1) != (byte)0))
						{
							this.setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, ret);
							ret = 0;
						}
					}
					else if((((slot.type == teltaria.vm.sys.KitConst.typedouble) ?1:0) != (byte)0) || ((slot.type == teltaria.vm.sys.KitConst.typefloat) ?1:0) != (byte)0)
					{
						if(((Str_n.isFloat(Buf_n.toStr(wValue, Sys.context), Sys.context) ^ 1) != (byte)0))
						{
							this.setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, ret);
							ret = 0;
						}
					}
					else if((((slot.type == teltaria.vm.sys.KitConst.typebool) ?1:0) != (byte)0) && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str8, Sys.context) ^ 1) != (byte)0) && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str9, Sys.context) ^ 1) != (byte)0) && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str10, Sys.context) ^ 1) != (byte)0))
					{
						this.setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, ret);
						ret = 0;
					}
				}
				else if((((cmd == 97) ?1:0) != (byte)0))
				{
					// Command 97 parses the same key:value lines as 119 but requires an action
					// slot. The action check (9) and the type check (7) are separate ifs, so one
					// request can produce both errors.
					queue.getPStream().read();
					queue.getPStream().read();
					queue.getPStream().read();
					queue.getPStream().read();
					StrRef item = null;
					item = queue.getPStream().readStrInPlace(strQuery);
					StrRef str = null;
					while(item != null)
					{
						Str_n.clear(strQuery, Sys.context);
						Str_n.copyFromStr(strQuery, item, 128, Sys.context);
						str = Str_n.trim(strQuery, Sys.context);
						if(Str_n.startsWith(str, KitConst.str5, Sys.context) != 0)
						{
							int idx = Str_n.indexOf(str, (int)58, 0, Sys.context);
							Str_n.clear(wPath, Sys.context);
							Str_n.copyFromStr(wPath, Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - (idx + 1), Sys.context), 128, Sys.context);
						}
						else if(Str_n.startsWith(str, KitConst.str6, Sys.context) != 0)
						{
							int idx = Str_n.indexOf(str, (int)58, 0, Sys.context);
							Str_n.clear(wType, Sys.context);
							Str_n.copyFromStr(wType, Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - (idx + 1), Sys.context), 16, Sys.context);
						}
						else if(Str_n.startsWith(str, KitConst.str7, Sys.context) != 0)
						{
							int idx = Str_n.indexOf(str, (int)58, 0, Sys.context);
							wValue.clear();
							wValue.copyFromStr(Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - (idx + 1), Sys.context));
						}
						item = queue.getPStream().readStrInPlace(strQuery);
					}
					Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context), 128, Sys.context);
					Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context), 16, Sys.context);
					wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));
					Slot slot = null;
					Component cmp = Sys.app;
					slot = this.getSlotFromPath(wPath, cmp);
					if(((slot == null ?1:0) != (byte)0))
					{
						this.setErrorData(3, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ret);
						ret = 0;
					}
					else
					{
						if(((slot.isAction() ^ 1) != (byte)0))
						{
							this.setErrorData(9, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ret);
							ret = 0;
						}
						if(((this.isType(slot, wType) ^ 1) != (byte)0))
						{
							this.setErrorData(7, wPath, KitConst.str4, KitConst.str4, slot.type.name, wType, ret);
							ret = 0;
						}
						else if((((slot.type == teltaria.vm.sys.KitConst.typelong) ?1:0) != (byte)0) || ((slot.type == teltaria.vm.sys.KitConst.typeint) ?1:0) != (byte)0 || ((slot.type == teltaria.vm.sys.KitConst.typebyte) ?1:0) != (byte)0 || ((slot.type == teltaria.vm.sys.KitConst.typeshort) ?1:0) != (byte)0)
						{
							if(((Str_n.isInt(Buf_n.toStr(wValue, Sys.context), Sys.context) ^ 1) != (byte)0))
							{
								this.setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, ret);
								ret = 0;
							}
						}
						else if((((slot.type == teltaria.vm.sys.KitConst.typedouble) ?1:0) != (byte)0) || ((slot.type == teltaria.vm.sys.KitConst.typefloat) ?1:0) != (byte)0)
						{
							if(((Str_n.isFloat(Buf_n.toStr(wValue, Sys.context), Sys.context) ^ 1) != (byte)0))
							{
								this.setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, ret);
								ret = 0;
							}
						}
						else if((((slot.type == teltaria.vm.sys.KitConst.typebool) ?1:0) != (byte)0) && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str8, Sys.context) ^ 1) != (byte)0) && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str9, Sys.context) ^ 1) != (byte)0) && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context), KitConst.str10, Sys.context) ^ 1) != (byte)0))
						{
							this.setErrorData(10, wPath, KitConst.str4, KitConst.str4, KitConst.str4, slot.type.name, ret);
							ret = 0;
						}
					}
				}
			}
		}
		else
		{
			// A request whose first four bytes don't match fails without any error object, which
			// leaves the array empty.
			ret = 0;
		}
		// The array and envelope are closed and the 0 terminator written whatever the outcome. On
		// success setResponseData therefore starts from a cleared outPacket.
		closeArray();
		closeObject();
		out.write(0);
		status.copyFromStr(KitConst.str1);
		this.changed(KitConst.slotcptService_status);
		return ret;
	}

	/**
	 * Checks a '/'-separated query. Element 1 must equal str11, and element 2 picks the mode:
	 * str12 walks the tree, str15 gives error 4, anything else gives error 5 naming that token. In
	 * str12 mode, elements from index 3 are component names to descend through or point segments
	 * naming a component and slot. After each point segment and after the final element the walk
	 * resets to the application root, so later segments start again from the root.
	 */
	public byte verifyQuery(StrRef str, byte ret)
	{
		strArr.copyFromStrArray((strArray)Str_n.split(str, 47, Sys.context));
		// Fewer than four elements gives error 1, but checking still continues with element 1.
		if(((strArr.getSize() >= 4 ?0:1) != (byte)0))
		{
			this.setErrorData(1, str, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ret);
			this.changed(KitConst.slotcptService_status);
			ret = 0;
		}
		if(((Str_n.equals(strArr.getStr(1), KitConst.str11, Sys.context) ^ 1) != (byte)0))
		{
			this.setErrorData(1, str, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, ret);
			this.changed(KitConst.slotcptService_status);
			ret = 0;
		}
		else
		{
			Component cur = Sys.app;
			if((Str_n.equals(strArr.getStr(2), KitConst.str12, Sys.context) != 0))
			{
				int i = 3;
				StrRef cName = null;
				StrRef sName = KitConst.str13;
				cur = Sys.app;
				Str_n.clear(curPath, Sys.context);
				while((i >= strArr.getSize() ?0:1) != 0)
				{
					if((this.isPoint(strArr.getStr(i)) != (byte)0))
					{
						StrRef cord = strArr.getStr(i);
						// Example: for "abc.def~" the '.' is at 3, so cName is "abc" and sName is
						// substr(4, 8 - 3 - 1 - 1 = 3), which is "def" with the trailing '~'
						// dropped. Without a '.', cName is the whole segment minus any trailing
						// '~', and sName becomes str13.
						int idx = Str_n.indexOf(cord, (int)46, 0, Sys.context);
						if(((idx != -1 ?0:1) != (byte)0))
						{
							int tmp = 0;
							if((Str_n.get(cord, Str_n.length(cord, Sys.context) - 1, Sys.context) == 126 ?1:0) != (byte)0)
							{
								tmp--;
							}
							cName = Str_n.substr(cord, 0, Str_n.length(cord, Sys.context) + tmp, Sys.context);
							sName = KitConst.str13;
						}
						else
						{
							cName = Str_n.substr(cord, 0, idx, Sys.context);
						}
						// A component name equal to str13 checks the slot against every child of
						// cur through verifySingle instead of looking up one child.
						if((Str_n.equals(cName, KitConst.str13, Sys.context) != 0))
						{
							if(((idx == -1 ?0:1) != (byte)0))
							{
								int tmp = 0;
								if((Str_n.get(cord, Str_n.length(cord, Sys.context) - 1, Sys.context) == 126 ?1:0) != (byte)0)
								{
									tmp--;
								}
								sName = Str_n.substr(cord, idx + 1, Str_n.length(cord, Sys.context) - idx - 1 + tmp, Sys.context);
							}
							if(((verifySingle(cur, KitConst.str13, sName, ret) ^ 1) != (byte)0))
							{
								ret = 0;
							}
							else
							{
								cur = Sys.app;
								Str_n.clear(curPath, Sys.context);
							}
						}
						else
						{
							// A missing child gives error 2, reported with the path curPath plus
							// str14 plus cName.
							Component tmpcur = cur.lookupByName(cName);
							if(((tmpcur == null ?1:0) != (byte)0))
							{
								StrRef tmpcurPath = curPath;
								tmpcurPath = Str_n.concat(tmpcurPath, KitConst.str14, Sys.context);
								tmpcurPath = Str_n.concat(tmpcurPath, cName, Sys.context);
								this.setErrorData(2, tmpcurPath, KitConst.str4, KitConst.str4, sName, KitConst.str4, ret);
								ret = 0;
							}
							else
							{
								if(((idx == -1 ?0:1) != (byte)0))
								{
									int tmp = 0;
									if((Str_n.get(cord, Str_n.length(cord, Sys.context) - 1, Sys.context) == 126 ?1:0) != (byte)0)
									{
										tmp--;
									}
									sName = Str_n.substr(cord, idx + 1, Str_n.length(cord, Sys.context) - idx - 1 + tmp, Sys.context);
								}
								if(((verifySingle(tmpcur, tmpcur.name, sName, ret) ^ 1) != (byte)0))
								{
									ret = 0;
								}
								else
								{
									cur = Sys.app;
									Str_n.clear(curPath, Sys.context);
								}
							}
						}
						cur = Sys.app;
						Str_n.clear(curPath, Sys.context);
					}
					else  if(((i == strArr.getSize() - 1 ?1:0) != (byte)0))
					{
						// The last non-point element is checked as a component name. str13 accepts
						// cur's children as they are; any other name must exist under cur, or
						// error 2 follows.
						if((Str_n.equals(strArr.getStr(i), KitConst.str13, Sys.context) != 0))
						{
							if(((verifySingle(cur, KitConst.str13, KitConst.str13, ret) ^ 1) != (byte)0))
							{
								ret = 0;
							}
						}
						else
						{
							Component tmpcur = cur.lookupByName(strArr.getStr(i));
							Str_n.concat(Str_n.concat(curPath, KitConst.str14, Sys.context), strArr.getStr(i), Sys.context);
							if(((tmpcur == null ?1:0) != (byte)0))
							{
								this.setErrorData(2, curPath, KitConst.str4, KitConst.str4, KitConst.str13, KitConst.str4, ret);
								ret = 0;
							}
						}
						cur = Sys.app;
						Str_n.clear(curPath, Sys.context);
					}
					else
					{
						// Intermediate element: descend one level. On a miss the error is written
						// and the walk restarts from the root for the remaining elements.
						cur = cur.lookupByName(strArr.getStr(i));
						Str_n.concat(Str_n.concat(curPath, KitConst.str14, Sys.context), strArr.getStr(i), Sys.context);
						if(((cur == null ?1:0) != (byte)0))
						{
							this.setErrorData(2, curPath, KitConst.str4, KitConst.str4, KitConst.str13, KitConst.str4, ret);
							this.changed(KitConst.slotcptService_status);
							ret = 0;
							cur = Sys.app;
							Str_n.clear(curPath, Sys.context);
						}
					}
					i++;
				}
			}
			else  if((Str_n.equals(strArr.getStr(2), KitConst.str15, Sys.context) != 0))
			{
				this.setErrorData(4, str, KitConst.str4, KitConst.str4, KitConst.str13, KitConst.str4, ret);
				this.changed(KitConst.slotcptService_status);
				ret = 0;
			}
			else
			{
				this.setErrorData(5, str, strArr.getStr(2), KitConst.str4, KitConst.str13, KitConst.str4, ret);
				this.changed(KitConst.slotcptService_status);
				ret = 0;
			}
		}
		return ret;
	}

	/**
	 * Returns 1 when the slot is found. With compName equal to str13, at least one child of parent
	 * must have it; otherwise parent's own type must. A slotName equal to str13 names no slot and
	 * passes. Failures write error 2 for a null parent or error 3 for a missing slot, using
	 * curPath plus str14 plus the name as the path.
	 */
	public byte verifySingle(Component parent, StrRef compName, StrRef slotName, byte ret)
	{
		if((Str_n.equals(compName, KitConst.str13, Sys.context) != 0))
		{
			if((Str_n.equals(slotName, KitConst.str13, Sys.context) != 0))
			{
				return 1;
			}
			boolean found = false;
			// Children form a chain of component ids: parent.children gives the first and each
			// nextSibling the next, read as unsigned 16-bit. The walk ends when lookup returns
			// null.
			Component tmpcon = Sys.app.lookup(parent.children &0xFFFF);
			while((tmpcon == null ?0:1) != 0)
			{
				if(((Str_n.equals(slotName, KitConst.str13, Sys.context) ^ 1) != (byte)0))
				{
					if((tmpcon.type.findSlot(slotName) == null ?0:1) != 0)
					{
						found = true;
					}
				}
				tmpcon = Sys.app.lookup(tmpcon.nextSibling &0xFFFF);
			}
			if(!found)
			{
				StrRef tmp = curPath;
				tmp = Str_n.concat(tmp, KitConst.str14, Sys.context);
				tmp = Str_n.concat(tmp, KitConst.str13, Sys.context);
				this.setErrorData(3, tmp, KitConst.str4, KitConst.str4, slotName, KitConst.str4, ret);
				this.changed(KitConst.slotcptService_status);
				return 0;
			}
		}
		else
		{
			if(((parent == null ?1:0) != (byte)0))
			{
				StrRef tmp = curPath;
				tmp = Str_n.concat(tmp, KitConst.str14, Sys.context);
				tmp = Str_n.concat(tmp, compName, Sys.context);
				this.setErrorData(2, tmp, KitConst.str4, KitConst.str4, slotName, KitConst.str4, ret);
				return 0;
				
			}
			else  if(((Str_n.equals(slotName, KitConst.str13, Sys.context) ^ 1) != (byte)0))
			{
				if((parent.type.findSlot(slotName) == null ?1:0) != 0)
				{
					StrRef tmp = curPath;
					tmp = Str_n.concat(tmp, KitConst.str14, Sys.context);
					tmp = Str_n.concat(tmp, parent.name, Sys.context);
					this.setErrorData(3, tmp, KitConst.str4, KitConst.str4, slotName, KitConst.str4, ret);
					return 0;
				}
			}
		}
		return 1;
	}

	/**
	 * Returns 0 only for a segment with no '.', no trailing '~' and not equal to str4. The walkers
	 * treat such a segment as a component name and anything else as a component.slot reference.
	 */
	public byte isPoint(StrRef str)
	{
		byte ret = 1;
		int idx = Str_n.indexOf(str, (int)46, 0, Sys.context);
		boolean isThis = (Str_n.get(str, Str_n.length(str, Sys.context) - 1, Sys.context) == 126 ?1:0) != (byte)0;
		boolean isEmpty = Str_n.equals(str, KitConst.str4, Sys.context) != 0;
		if((idx == -1 ?1:0) != (byte)0 && !isThis && !isEmpty)
		{
			ret = 0;
		}
		return ret;
	}

	/**
	 * Status text with a capacity of 64. Each handled request resets it to str1; openPort sets
	 * str52 when open fails and str53 when bind fails.
	 */
	public Buf status = new Buf();
	public Buf LastClientAddress = new Buf();
	public int port;
	public byte enabled;
	/**
	 * Path prefix printed before component names in replies and error paths; cleared whenever a
	 * walk returns to the root.
	 */
	public StrRef curPath = StrRef.make(256);
	/**
	 * Component that owns the slot most recently resolved by getSlotFromPath; setResponseData
	 * writes and invokes through it.
	 */
	public Component writeParent;
	public int bRatio;

	/**
	 * Appends one error object: str16 with the numeric code, str17 with the path quoted by str18,
	 * then str19 and a message picked by code. When ret is already 0, a ',' separates this object
	 * from the previous one. Code 3 inserts typeName, 5 inserts queryToken, 6 inserts methodName,
	 * 10 inserts wValue and err, and 97 writes the raw command byte.
	 */
	public void setErrorData(int errorType, StrRef path, StrRef queryToken, StrRef methodName, StrRef typeName, StrRef err, byte ret)
	{
		if(((ret ^ 1) != (byte)0))
		{
			out.write(44);
		}
		initObject();
		out.print(KitConst.str16);
		out.printInt(errorType);
		nextItem();
		out.print(KitConst.str17);
		out.print(KitConst.str18);
		out.print(path);
		out.print(KitConst.str18);
		nextItem();
		out.print(KitConst.str19);
		if((errorType == 1 ?1:0) != (byte)0)
		{
			out.print(KitConst.str20);
		}
		else  if((errorType == 2 ?1:0) != (byte)0)
		{
			out.print(KitConst.str21);
		}
		else  if((errorType == 3 ?1:0) != (byte)0)
		{
			out.print(KitConst.str22).print(typeName).print(KitConst.str23);
		}
		else  if((errorType == 4 ?1:0) != (byte)0)
		{
			out.print(KitConst.str24);
		}
		else  if((errorType == 5 ?1:0) != (byte)0)
		{
			out.print(KitConst.str25).print(queryToken).print(KitConst.str23);
		}
		else  if((errorType == 6 ?1:0) != (byte)0)
		{
			out.print(KitConst.str26).print(methodName).print(KitConst.str27);
		}
		else  if((errorType == 7 ?1:0) != (byte)0)
		{
			// The slot type and the requested type are shown, separated by '/', only when a slot
			// type name is non-empty.
			out.print(KitConst.str28);
			if((Str_n.length(typeName, Sys.context) > 0 ?1:0) != (byte)0)
			{
				out.print(typeName);
				out.write(47);
				out.print(err);
			}
			out.print(KitConst.str18);
		}
		else  if((errorType == 8 ?1:0) != (byte)0)
		{
			out.print(KitConst.str29);
		}
		else  if((errorType == 9 ?1:0) != (byte)0)
		{
			out.print(KitConst.str30);
		}
		else  if((errorType == 10 ?1:0) != (byte)0)
		{
			// The value comes from the wValue field, not a parameter, so it is the value parsed
			// from the current request.
			out.print(KitConst.str31).print(Buf_n.toStr(wValue, Sys.context)).print(KitConst.str32).print(err).print(KitConst.str33).nl();
		}
		else  if((errorType == 99 ?1:0) != (byte)0)
		{
			out.print(KitConst.str34);
		}
		else  if((errorType == 98 ?1:0) != (byte)0)
		{
			out.print(KitConst.str35);
		}
		else  if((errorType == 97 ?1:0) != (byte)0)
		{
			out.print(KitConst.str36);
			out.write((int)(queue.getCommand()));
			out.print(KitConst.str37);
		}
		closeObject();
	}

	/**
	 * Starts the success reply for 119 and 97: header, command byte, reserved length bytes, the
	 * initResp object, then path, type and value fields. The object is left open; setResponseData
	 * closes it and writes the 0 terminator.
	 */
	public void setResponseWriteAction(StrRef path, StrRef type, StrRef val)
	{
		this.setDataHeader();
		out.write(queue.getCommand());
		out.write(0);
		out.write(0);
		initResp((int)queue.getCommand());
		out.print(KitConst.str38).print(path);
		out.print(KitConst.str18);
		nextItem();
		out.print(KitConst.str39).print(type);
		out.print(KitConst.str18);
		nextItem();
		out.print(KitConst.str40).print(val);
		out.print(KitConst.str18);
	}

	/**
	 * Builds the success reply. It runs only after verifyRequest returned 1, so the path, slot and
	 * value it resolves have already been checked. It re-reads the request from the start: offset
	 * 6 holds the command, offsets 7 and 8 the big-endian length, and the payload begins at offset
	 * 9.
	 */
	public void setResponseData()
	{
		BufInStream pStream = queue.getPStream();
		pStream.rewind();
		pStream.skip(6);
		int cmd = (int)(pStream.read());
		int dataLen = (int)(pStream.read() & 255);
		dataLen <<= 8;
		// Example: length bytes 0x01 and 0x2C give dataLen 0x012C, which is 300.
		dataLen |= (int)(pStream.read());
		if((cmd == 114 ?1:0) != (byte)0)
		{
			strArr.copyFromStrArray((strArray)Str_n.split(pStream.readStrInPlace(strQuery), 47, Sys.context));
			this.setDataHeader();
			out.write(cmd);
			out.write(0);
			out.write(0);
			initResp(cmd);
			Str_n.clear(curPath, Sys.context);
			// Only str12 mode produces results. The walk mirrors verifyQuery but writes an array
			// of component or slot objects instead of checking; isFirst decides whether a ',' goes
			// before each entry.
			if((Str_n.equals(strArr.getStr(2), KitConst.str12, Sys.context) != 0))
			{
				int i = 3;
				boolean isFirst = true;
				StrRef cName = null;
				StrRef sName = KitConst.str13;
				Component cur = Sys.app;
				initArray();
				while((i >= strArr.getSize() ?0:1) != 0)
				{
					if((this.isPoint(strArr.getStr(i)) != (byte)0))
					{
						if(!isFirst)
						{
							nextItem();
						}
						else
						{
							isFirst = false;
						}
						StrRef cord = strArr.getStr(i);
						int idx = 0;
						// A segment equal to str4 is treated as str13 for both component and slot:
						// every child of cur, written in full.
						if((Str_n.equals(cord, KitConst.str4, Sys.context) != 0))
						{
							cName = KitConst.str13;
							sName = KitConst.str13;
							idx = -1;
						}
						else
						{
							idx = Str_n.indexOf(cord, (int)46, 0, Sys.context);
							if(((idx != -1 ?0:1) != (byte)0))
							{
								int tmp = 0;
								if((Str_n.get(cord, Str_n.length(cord, Sys.context) - 1, Sys.context) == 126 ?1:0) != (byte)0)
								{
									tmp--;
								}
								cName = Str_n.substr(cord, 0, Str_n.length(cord, Sys.context) + tmp, Sys.context);
								sName = KitConst.str13;
							}
							else
							{
								cName = Str_n.substr(cord, 0, idx, Sys.context);
							}
						}
						if((Str_n.equals(cName, KitConst.str13, Sys.context) != 0))
						{
							if(((idx == -1 ?0:1) != (byte)0))
							{
								int tmp = 0;
								if((Str_n.get(cord, Str_n.length(cord, Sys.context) - 1, Sys.context) == 126 ?1:0) != (byte)0)
								{
									tmp--;
								}
								sName = Str_n.substr(cord, idx + 1, Str_n.length(cord, Sys.context) - idx - 1 + tmp, Sys.context);
							}
							// With str13 as the component, writes every child of cur that has slot
							// sName, or every child in full when sName is also str13.
							writeAllComp(cur, sName);
						}
						else
						{
							Component tmpcur = cur.lookupByName(cName);
							if(((idx == -1 ?0:1) != (byte)0))
							{
								int tmp = 0;
								if((Str_n.get(cord, Str_n.length(cord, Sys.context) - 1, Sys.context) == 126 ?1:0) != (byte)0)
								{
									tmp--;
								}
								sName = Str_n.substr(cord, idx + 1, Str_n.length(cord, Sys.context) - idx - 1 + tmp, Sys.context);
							}
							if(((tmpcur != null ?1:0) != (byte)0))
							{
								// For a named component, writes the whole component when no slot
								// was named; otherwise writes one object holding its path and a
								// one-slot array.
								if((Str_n.equals(sName, KitConst.str13, Sys.context) != 0))
								{
									writeComp(tmpcur);
								}
								else
								{
									Slot slt = tmpcur.type.findSlot(sName);
									if(((slt != null ?1:0) != (byte)0))
									{
										initObject();
										out.print(KitConst.str38).print(curPath).print(KitConst.str14).print(tmpcur.name).print(KitConst.str18);
										nextItem();
										out.print(KitConst.str41);
										initArray();
										writeSlot(tmpcur, slt);
										closeArray();
										closeObject();
									}
								}
							}
						}
						cur = Sys.app;
						Str_n.clear(curPath, Sys.context);
					}
					else  if(((i == strArr.getSize() - 1 ?1:0) != (byte)0))
					{
						if(!isFirst)
						{
							nextItem();
						}
						else
						{
							isFirst = false;
						}
						if((Str_n.equals(strArr.getStr(i), KitConst.str13, Sys.context) != 0))
						{
							writeAllComp(cur, KitConst.str13);
						}
						else
						{
							Component tmpcur = cur.lookupByName(strArr.getStr(i));
							writeComp(tmpcur);
						}
					}
					else
					{
						// Intermediate element: later segments are resolved under this child.
						cur = cur.lookupByName(strArr.getStr(i));
						Str_n.concat(curPath, KitConst.str14, Sys.context);
						Str_n.concat(curPath, strArr.getStr(i), Sys.context);
					}
					i++;
				}
				closeArray();
			}
		}
		else  if((cmd == 119 ?1:0) != (byte)0)
		{
			Str_n.clear(curPath, Sys.context);
			StrRef item = null;
			item = pStream.readStrInPlace(strQuery);
			StrRef str = null;
			while(item != null)
			{
				Str_n.clear(strQuery, Sys.context);
				Str_n.copyFromStr(strQuery, item, 128, Sys.context);
				str = Str_n.trim(strQuery, Sys.context);
				if(Str_n.startsWith(str, KitConst.str5, Sys.context) != 0)
				{
					int idx = Str_n.indexOf(str, (int)58, 0, Sys.context);
					Str_n.clear(wPath, Sys.context);
					Str_n.copyFromStr(wPath, Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - (idx + 1), Sys.context), 128, Sys.context);
				}
				else if(Str_n.startsWith(str, KitConst.str6, Sys.context) != 0)
				{
					int idx = Str_n.indexOf(str, (int)58, 0, Sys.context);
					Str_n.clear(wType, Sys.context);
					Str_n.copyFromStr(wType, Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - (idx + 1), Sys.context), 16, Sys.context);
				}
				else if(Str_n.startsWith(str, KitConst.str7, Sys.context) != 0)
				{
					int idx = Str_n.indexOf(str, (int)58, 0, Sys.context);
					wValue.clear();
					wValue.copyFromStr(Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - (idx + 1), Sys.context));
				}
				item = pStream.readStrInPlace(strQuery);
			}
			Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context), 128, Sys.context);
			Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context), 16, Sys.context);
			wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));
			// Starts from the application root. getSlotFromPath leaves writeParent on the
			// component that owns the slot, and the setters below write to it.
			writeParent = Sys.app;
			Slot slot = this.getSlotFromPath(wPath, writeParent);
			if((this.isType(slot, wType) != (byte)0))
			{
				// Int, byte and short values are all parsed with parseInteger and stored through
				// setInt.
				if((Str_n.equals(wType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0) || Str_n.equals(wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0 || Str_n.equals(wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
				{
					writeParent.setInt(slot, Str_n.parseInteger(Buf_n.toStr(wValue, Sys.context), Sys.context));
				}
				else if((Str_n.equals(wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0))
				{
					writeParent.setLong(slot, Str_n.parseLong(Buf_n.toStr(wValue, Sys.context), Sys.context));
				}
				else if((Str_n.equals(wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0))
				{
					writeParent.setFloat(slot, Str_n.parseFloat(Buf_n.toStr(wValue, Sys.context), Sys.context));
				}
				else if((Str_n.equals(wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0))
				{
					writeParent.setDouble(slot, Str_n.parseDouble(Buf_n.toStr(wValue, Sys.context), Sys.context));
				}
				else if((Str_n.equals(wType, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0))
				{
					StrRef writeStr = null;
					writeStr = Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context);
					// After lower-casing, str10 stores 2, str8 stores 1 and anything else stores
					// 0. writeSlot maps these same three values back to text.
					if((Str_n.equals(writeStr, KitConst.str10, Sys.context) != 0))
					{
						writeParent.setBool(slot, (byte)2);
					}
					else  if((Str_n.equals(writeStr, KitConst.str8, Sys.context) != 0))
					{
						writeParent.setBool(slot, (byte)1);
					}
					else
					{
						writeParent.setBool(slot, (byte)0);
					}
				}
				else if((Str_n.equals(wType, teltaria.vm.sys.KitConst.typeBuf.name, Sys.context) != 0))
				{
					((Buf)(Component_n.getBuf(writeParent, slot, Sys.context))).copyFromStr(Buf_n.toStr(wValue, Sys.context));
					// The Buf is changed in place through its copy, so changed(slot) is raised
					// here explicitly.
					writeParent.changed(slot);
				}
			}
			// The reply echoes the trimmed path, type and value whichever setter branch ran.
			this.setResponseWriteAction(wPath, wType, Buf_n.toStr(wValue, Sys.context));
		}
		else  if((cmd == 97 ?1:0) != (byte)0)
		{
			Str_n.clear(curPath, Sys.context);
			StrRef item = null;
			item = pStream.readStrInPlace(strQuery);
			StrRef str = null;
			while(item != null)
			{
				Str_n.clear(strQuery, Sys.context);
				Str_n.copyFromStr(strQuery, item, 128, Sys.context);
				str = Str_n.trim(strQuery, Sys.context);
				if(Str_n.startsWith(str, KitConst.str5, Sys.context) != 0)
				{
					int idx = Str_n.indexOf(str, (int)58, 0, Sys.context);
					Str_n.clear(wPath, Sys.context);
					Str_n.copyFromStr(wPath, Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - (idx + 1), Sys.context), 128, Sys.context);
				}
				else if(Str_n.startsWith(str, KitConst.str6, Sys.context) != 0)
				{
					int idx = Str_n.indexOf(str, (int)58, 0, Sys.context);
					Str_n.clear(wType, Sys.context);
					Str_n.copyFromStr(wType, Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - (idx + 1), Sys.context), 16, Sys.context);
				}
				else if(Str_n.startsWith(str, KitConst.str7, Sys.context) != 0)
				{
					int idx = Str_n.indexOf(str, (int)58, 0, Sys.context);
					wValue.clear();
					wValue.copyFromStr(Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - (idx + 1), Sys.context));
				}
				item = pStream.readStrInPlace(strQuery);
			}
			Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context), 128, Sys.context);
			Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context), 16, Sys.context);
			wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));
			writeParent = Sys.app;
			Slot slot = this.getSlotFromPath(wPath, writeParent);
			if((this.isType(slot, wType) != (byte)0))
			{
				if((Str_n.equals(wType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0) || Str_n.equals(wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0 || Str_n.equals(wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
				{
					Component_n.invokeInt(writeParent, slot, Str_n.parseInteger(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
				}
				else  if((Str_n.equals(wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0))
				{
					Component_n.invokeLong(writeParent, slot, Str_n.parseLong(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
				}
				else  if((Str_n.equals(wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0))
				{
					Component_n.invokeFloat(writeParent, slot, Str_n.parseFloat(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
				}
				else  if((Str_n.equals(wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0))
				{
					Component_n.invokeDouble(writeParent, slot, Str_n.parseDouble(Buf_n.toStr(wValue, Sys.context), Sys.context), Sys.context);
				}
				else  if((Str_n.equals(wType, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0))
				{
					StrRef writeStr = null;
					writeStr = Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context);
					if((Str_n.equals(writeStr, KitConst.str10, Sys.context) != 0))
					{
						Component_n.invokeBool(writeParent, slot, (byte)2, Sys.context);
					}
					else  if((Str_n.equals(writeStr, KitConst.str8, Sys.context) != 0))
					{
						Component_n.invokeBool(writeParent, slot, (byte)1, Sys.context);
					}
					else
					{
						Component_n.invokeBool(writeParent, slot, (byte)0, Sys.context);
					}
				}
				else if((Str_n.equals(wType, teltaria.vm.sys.KitConst.typeBuf.name, Sys.context) != 0))
				{
					Component_n.invokeBuf(writeParent, slot, wValue, Sys.context);
				}
				else 
				{
					// Any type name not matched above, including void, invokes the action with no
					// argument.
					Component_n.invokeVoid(writeParent, slot, Sys.context);
				}
			}
			this.setResponseWriteAction(wPath, wType, Buf_n.toStr(wValue, Sys.context));
		}
		// Closes the object opened by initResp and writes the 0 byte that ends every reply body.
		closeObject();
		out.write(0);
	}

	/**
	 * Writes the first 4 bytes of str42, then the version and sequence bytes copied from the
	 * queued request. These fill offsets 0 to 5; callers add the command byte and two length
	 * bytes.
	 */
	public void setDataHeader()
	{
		out.writeBytes(Str_n.toBytes(KitConst.str42, Sys.context), 0, 4);
		out.write((int)(queue.getVersion()));
		out.write((int)(queue.getReqSeq()));
	}

	/**
	 * Ones'-complement 16-bit sum of the bytes: each byte is added as an unsigned value, the sum
	 * is cut to 16 bits after each addition, and the result is inverted. Example: bytes 0x01 and
	 * 0x02 sum to 3, giving 0xFFFC; an empty range gives 0xFFFF.
	 */
	public int CRCchecksum(byte[] packet, int packetLen)
	{
		int checksum = 0;
		int i = 0;
		while((i >= packetLen ?0:1) != 0)
		{
			int cur = (int)(packet[i] & 0xFF);
			checksum = checksum + cur & 0xFFFF;
			i++;
		}
		checksum = checksum ^ 0xFFFF;
		return checksum;
	}

	/**
	 * Compares the checksum of every byte except the last two with those two bytes read high byte
	 * first; returns 1 on a match.
	 */
	public byte CRCverify(byte[] packet, int packetLen)
	{
		byte ret = 1;
		int crcSum = (int)(this.CRCchecksum(packet, packetLen - 2));
		int packetCrc = (int)(((packet[packetLen-2] & 0xFF & 0xFF) << 8) | (packet[packetLen-1] & 0xFF & 0xFF));
		if((packetCrc != crcSum ?1:0) != (byte)0)
		{
			return 0;
		}
		return ret;
	}

	/**
	 * Opens the reply object with str43. For command 114 it also writes str44, after which
	 * setResponseData appends the result array.
	 */
	public void initResp(int cmd)
	{
		initObject();
		out.print(KitConst.str43);
		nextItem();
		if((cmd == 114 ?1:0) != (byte)0)
		{
			out.print(KitConst.str44);
			nextLine();
		}
	}

	/**
	 * Writes an array over parent's children: each child in full when sName equals str13,
	 * otherwise one object per child whose type has slot sName. The '[' is written with the first
	 * entry, and when no child qualifies an empty pair is still written, so the brackets always
	 * balance.
	 */
	public void writeAllComp(Component parent, StrRef sName)
	{
		Component tmpcon = Sys.app.lookup(parent.children &0xFFFF);
		boolean isFirst = true;
		while((tmpcon == null ?0:1) != 0)
		{
			if((Str_n.equals(sName, KitConst.str13, Sys.context) != 0))
			{
				if(!isFirst)
				{
					nextItem();
				}
				else
				{
					isFirst = false;
					initArray();
				}
				writeComp(tmpcon);
			}
			else
			{
				Slot slt = tmpcon.type.findSlot(sName);
				if(((slt != null ?1:0) != (byte)0))
				{
					if(!isFirst)
					{
						nextItem();
					}
					else
					{
						isFirst = false;
						initArray();
					}
					initObject();
					out.print(KitConst.str38).print(curPath).print(KitConst.str14).print(tmpcon.name).print(KitConst.str18);
					nextItem();
					out.print(KitConst.str41);
					initArray();
					writeSlot(tmpcon, slt);
					closeArray();
					closeObject();
				}
			}
			tmpcon = Sys.app.lookup(tmpcon.nextSibling &0xFFFF);
		}
		if(isFirst)
		{
			initArray();
		}
		closeArray();
	}

	public void writeComp(Component cmp)
	{
		// Slots are written from index 1, so slot 0 never appears; slotsLen is read as an unsigned
		// byte. Example: slotsLen 5 writes slots 1 to 4.
		int max = (int)(cmp.type.slotsLen &255);
		initObject();
		out.print(KitConst.str38).print(curPath).print(KitConst.str14).print(cmp.name).print(KitConst.str18);
		nextItem();
		out.print(KitConst.str45);
		nextLine();
		int i = 1;
		boolean isFirst = true;
		initArray();
		while((i >= max ?0:1) != 0)
		{
			if(!isFirst)
			{
				nextItem();
			}
			else
			{
				isFirst = false;
			}
			writeSlot(cmp, cmp.type.slots[i]);
			i++;
		}
		closeArray();
		closeObject();
	}

	/**
	 * Writes one slot object: its name, its kind (str49 for a property, str50 for an action), its
	 * type name, and a value. Properties switch on type id minus one: id 1 reads a bool, ids 2 to
	 * 4 an int, 5 a long, 6 a float, 7 a double and 8 a Buf; any other id prints str51. Actions
	 * always show str10 as their value.
	 */
	public void writeSlot(Component parent, Slot slot)
	{
		initObject();
		out.print(KitConst.str46).print(slot.name).print(KitConst.str47);
		nextLine();
		out.print(KitConst.str48);
		if((slot.isProp() != (byte)0))
		{
			out.print(KitConst.str49).print(KitConst.str47);
		}
		else  if((slot.isAction() != (byte)0))
		{
			out.print(KitConst.str50).print(KitConst.str47);
		}
		nextLine();
		out.print(KitConst.str39).print(slot.type.name).print(KitConst.str47);
		nextLine();
		if((slot.isProp() != (byte)0))
		{
			switch((slot.type.id&0xFF) - 1)
			{
				case 0:
					out.print(KitConst.str40);
					byte val = Component_n.getBool(parent, slot, Sys.context);
					// A stored 2 prints str10, any other non-zero value prints str8, and zero
					// prints str9.
					if((val == (int)2 ?1:0) != (byte)0)
					{
						out.print(KitConst.str10);
					}
					else  if((val != (byte)0))
					{
						out.print(KitConst.str8);
					}
					else
					{
						out.print(KitConst.str9);
					}
					out.print(KitConst.str18);
						break;
				case 3:
				case 1:
				case 2:
					out.print(KitConst.str40).printInt(Component_n.getInt(parent, slot, Sys.context));
						out.print(KitConst.str18);
						break;
				case 4:
					out.print(KitConst.str40).printLong(Component_n.getLong(parent, slot, Sys.context));
						out.print(KitConst.str18);
						break;
				case 5:
					out.print(KitConst.str40).printFloat(Component_n.getFloat(parent, slot, Sys.context));
						out.print(KitConst.str18);
						break;
				case 6:
					out.print(KitConst.str40).printDouble(Component_n.getDouble(parent, slot, Sys.context));
						out.print(KitConst.str18);
						break;
				case 7:
					out.print(KitConst.str40).print(Buf_n.toStr(((Buf)(Component_n.getBuf(parent, slot, Sys.context))), Sys.context));
						out.print(KitConst.str18);
						break;
				default:
					out.print(KitConst.str40).print(KitConst.str51);
					out.print(KitConst.str18);
			}
		}
		else  if((slot.isAction() != (byte)0))
		{
			out.print(KitConst.str40).print(KitConst.str10);
			out.print(KitConst.str18);
		}
		closeObject();
	}

	/**
	 * Every writing helper here appends through this stream to outPacket, to which _iInit binds
	 * it.
	 */
	public BufOutStream out = new BufOutStream();

	/**
	 * Writes two spaces per level, so 3 gives 6 bytes.
	 */
	public void wSpace(int sNum)
	{
		int i = 0;
		while((i >= (sNum * 2) ?0:1) != 0)
		{
			out.write(32);
			i++;
		}
	}

	/**
	 * The object, array and item helpers each write one ASCII byte ('{', '}', '[', ']' or ','), so
	 * callers must pair the opens and closes themselves.
	 */
	public void initObject()
	{
		out.write(123);
	}

	public void closeObject()
	{
		out.write(125);
	}

	public void initArray()
	{
		out.write(91);
	}

	public void closeArray()
	{
		out.write(93);
	}

	/**
	 * Writes nothing, so the text body never contains line breaks from this call.
	 */
	public void nextLine()
	{
	}

	public void nextItem()
	{
		out.write(44);
	}

	/**
	 * Skips the close when the socket is already closed.
	 */
	public void closePort()
	{
		if((socket.isClosed() ^ 1) != (byte)0)
		{
			UdpSocket_n.close(socket, Sys.context);
		}
	}

	public byte portBinded;

	/**
	 * Opens the socket if it is closed, then binds it to port. Only a successful bind sets
	 * portBinded to 1 and returns 1, and read() receives nothing while portBinded is 0. A failed
	 * open returns before portBinded is touched.
	 */
	public byte openPort()
	{
		if(((socket.isClosed() != (byte)0)) && ((UdpSocket_n.open(socket, Sys.context) ^ 1) != (byte)0))
		{
			status.copyFromStr(KitConst.str52);
			this.changed(KitConst.slotcptService_status);
			return 0;
		}
		else  if(((UdpSocket_n.bind(socket, port, Sys.context) ^ 1) != (byte)0))
		{
			status.copyFromStr(KitConst.str53);
			this.changed(KitConst.slotcptService_status);
			portBinded = 0;
			return 0;
		}
		else
		{
			status.copyFromStr(KitConst.str1);
			this.changed(KitConst.slotcptService_status);
			portBinded = 1;
			return 1;
		}
	}

	public IpAddr destIp = new IpAddr();
	public UdpSocket socket = new UdpSocket();
	public UdpDatagram datagramOut = new UdpDatagram();
	public UdpDatagram datagramIn = new UdpDatagram();

	public byte send(int p, StrRef ip)
	{
		// Returns 0 without sending when ip doesn't parse or the socket is closed.
		if(destIp.parse(ip) != (byte)0)
		{
			if(socket.isClosed() == (byte)0)
			{
				destIp.set(destIp);
				// datagramOut refers to destIp and, in sendQuery, to outPacket's own byte array,
				// not to copies of them.
				datagramOut.addr = destIp;
				datagramOut.port = p;
				return this.sendQuery();
			}
		}
		return 0;
	}

	/**
	 * Receive buffer; its 512 bytes match the length limit that read() sets before each receive.
	 */
	public byte inBytes[] = new byte[512];

	public byte sendQuery()
	{
		datagramOut.len = (int)(outPacket.size & 0xFFFF);
		datagramOut.buf = outPacket.bytes;
		if((((UdpSocket_n.send(socket, datagramOut, Sys.context)) ^ 1) != (byte)0))
		{
			return 0;
		}
		return 1;
	}

	public byte read()
	{
		// len is set back to the full 512 on every call because the receive result is judged from
		// this same field afterwards.
		datagramIn.len = 512;
		datagramIn.buf = inBytes;
		if(portBinded == (byte)1 && socket.isClosed() == (byte)0)
		{
			if(UdpSocket_n.receive(socket, datagramIn, Sys.context) != (byte)0)
			{
				// Returns 1 only for a datagram with at least one byte.
				return datagramIn.len > 0 ?(byte)1:(byte)0;
			}
		}
		return 0;
	}

	/**
	 * 4096-byte packet shared by error and success replies; clearbuff and clear() are called
	 * before each rebuild.
	 */
	public Buf outPacket = new Buf();
	public queueStack queue = new queueStack();

	/**
	 * Splits path on '/' and walks from element 3 downward from the given component, descending by
	 * name until the first point segment. That segment's text before '.' names the final
	 * component, and its text after '.' (minus any trailing '~') names the slot. Returns null when
	 * a lookup misses or no point segment appears. Example: elements [_, _, _, a, b.c] look up a,
	 * then b under a, and return b's slot c.
	 */
	public Slot getSlotFromPath(StrRef path, Component writeParent)
	{
		strArray pathStr = (strArray)Str_n.split(path, 47, Sys.context);
		this.writeParent = writeParent;
		int idx = 3;
		while ((idx >= pathStr.getSize() ?0:1) != 0)
		{
			StrRef str = pathStr.getStr(idx);
			if((this.isPoint(str) != (byte)0))
			{
				idx = Str_n.indexOf(str, (int)46, 0, Sys.context);
				this.writeParent = this.writeParent.lookupByName(Str_n.substr(str, 0, idx, Sys.context));
				if(this.writeParent == null)
				{
					return null;
				}
				int dif = 0;
				if((Str_n.get(str, Str_n.length(str, Sys.context) - 1, Sys.context) == 126 ?1:0) != (byte)0)
				{
					dif = -1;
				}
				StrRef sName = Str_n.substr(str, idx + 1, Str_n.length(str, Sys.context) - idx - 1 + dif, Sys.context);
				return this.writeParent.type.findSlot(sName);
			}
			this.writeParent = this.writeParent.lookupByName(str);
			if(this.writeParent == null)
			{
				return null;
			}
			idx++;
		}
		return null;
	}

	/**
	 * Returns 1 when the client's type name fits the slot. The names int, byte and short each
	 * accept any of those three slot types, while long, float, double, bool, Buf and void must
	 * match exactly. An unknown name returns 0.
	 */
	public byte isType(Slot slt, StrRef type)
	{
		if(((Str_n.equals(type, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != (byte)0)) || ((Str_n.equals(type, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != (byte)0)) || ((Str_n.equals(type, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != (byte)0)))
		{
			return (slt.type == teltaria.vm.sys.KitConst.typeint || slt.type == teltaria.vm.sys.KitConst.typebyte || slt.type == teltaria.vm.sys.KitConst.typeshort) ? (byte)1 : (byte)0;
		}
		else if((Str_n.equals(type, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0))
		{
			return slt.type == teltaria.vm.sys.KitConst.typelong ? (byte)1 : (byte)0;
		}
		else if((Str_n.equals(type, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0))
		{
			return slt.type == teltaria.vm.sys.KitConst.typefloat ? (byte)1 : (byte)0;
		}
		else if((Str_n.equals(type, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0))
		{
			return slt.type == teltaria.vm.sys.KitConst.typedouble ? (byte)1 : (byte)0;
		}
		else if((Str_n.equals(type, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0))
		{
			return slt.type == teltaria.vm.sys.KitConst.typebool ? (byte)1 : (byte)0;
		}
		else if((Str_n.equals(type, teltaria.vm.sys.KitConst.typeBuf.name, Sys.context) != 0))
		{
			return slt.type == teltaria.vm.sys.KitConst.typeBuf ? (byte)1 : (byte)0;
		}
		else if((Str_n.equals(type, teltaria.vm.sys.KitConst.typevoid.name, Sys.context) != 0))
		{
			return slt.type == teltaria.vm.sys.KitConst.typevoid ? (byte)1 : (byte)0;
		}
		return 0;
	}

	/**
	 * Scratch fields filled by the key:value parser; capacities of 128, 16 and 128 limit how much
	 * text is copied.
	 */
	public StrRef wPath = StrRef.make(128);
	public StrRef wType = StrRef.make(16);
	public Buf wValue = new Buf();
	/**
	 * Holds the most recent split query, shared by verifyQuery and setResponseData.
	 */
	public strArray strArr = new strArray();
	public StrRef strQuery = StrRef.make(128);

	/**
	 * Sets defaults: enabled on, status str1, address str4, port 1001 and a 4096-byte outPacket.
	 * outPacket is initialised before out is bound to it.
	 */
	public void _iInit()
	{
		super._iInit();
		((Component)this).type = KitConst.typecptService;
		enabled = 1;
		status._iInit(64);
		status.copyFromStr(KitConst.str1);
		LastClientAddress._iInit(16);
		LastClientAddress.copyFromStr(KitConst.str4);
		port = 1001;
		Str_n._iInit(curPath, 256, Sys.context);
		writeParent = null;
		bRatio = 0;
		socket._iInit();
		datagramOut._iInit();
		outPacket._iInit(4096);
		out._iInit(outPacket);
		datagramIn._iInit();
		destIp._iInit();
		queue._iInit();
		portBinded = 0;
		Str_n._iInit(wPath, 128, Sys.context);
		Str_n._iInit(wType, 16, Sys.context);
		wValue._iInit(128);
		strArr._iInit();
		Str_n._iInit(strQuery, 128, Sys.context);
	}

}
