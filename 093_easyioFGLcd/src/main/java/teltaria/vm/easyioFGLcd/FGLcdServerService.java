/*
 * Runs a UDP request/reply server that lets a remote client read and edit the line components of
 * numbered page children. work() receives datagrams and queues those whose first four bytes are F,
 * G, 0, 1. Each execute() answers one queued request through ProcessResponse, which validates it,
 * builds the reply in outPacket through out, appends a 16-bit checksum and sends it to the
 * sender's port. outPacket is shared: read() receives into it and sendQuery() sends from it.
 * totalPage is counted once in start(), and a change to the slot matched in changed() rebinds the
 * socket.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FGLcdServerService
    extends Service
{
  public FGLcdServerService()
  {
  }

  /////////////////////////////////////////////////////////////////
// Lifecycle
/////////////////////////////////////////////////////////////////

  public void start()
      {
	// The socket must be open before requests can be read; totalPage is counted here once per
	// start.
	openPort();
	getTotalPage();
      }

  public void stop()
      {
	closePort();
      }

  public void changed(Slot slot)
      {
      	super.changed(slot);
	// Closing and reopening makes openPort() bind again using the current port field.
	if ( Str_n.equals(slot.name, KitConst.str0,Sys.context) != 0 )
      	{
      		this.closePort();
		this.openPort();
      	}
      }

  public void execute()
      {
	// At most one queued request is answered per call, so a burst drains over successive executes.
	if ( (queue.isEmpty()^1) != 0 )
	{
		ProcessResponse();
	}
	
      }

/////////////////////////////////////////////////////////////////
// FGLcd
/////////////////////////////////////////////////////////////////

  public byte work()
      {
	// Anything not starting with the bytes F, G, 0, 1 is dropped without a reply.
	if ( read() != 0 )
      	{
      		if (  ((datagram.buf[0]&0xFF) == 'F' ? 1: 0) != 0 )
      		{
      			if (  ((datagram.buf[1]&0xFF) == 'G' ? 1: 0) != 0 )
      			{
				if (  ((datagram.buf[2]&0xFF) == '0' ? 1: 0) != 0 )
				{
					if (  ((datagram.buf[3]&0xFF) == '1' ? 1: 0) != 0 )
					{
						queue.push(datagram.addr.toStr(),datagram.port,datagram.buf,datagram.len);
					}
				}
      			}
      		}
	}
      	return 0;
      }

  public Component getPageComp(int num)
  {
  	// Numbers outside 1..99 return null without a lookup, the same range getTotalPage accepts.
  	if ( ((num > 99 ? 1:0) != 0) || ((num < 1 ? 1:0) != 0) )
  	{
      		return null;
  	}
  	setPageName(num);
  	return lookupByName(Buf_n.toStr(pageName,Sys.context));
  }

  public void setPageName(int num)
  {
  	StrRef str = null;
  	// With num limited to 1..99, at most two digits and the terminator follow the prefix in the
  	// 8-byte pageName.
  	pageName.copyFromStr(KitConst.str1);
  	str = Sys_n.intStr(num,Sys.context);
  	// drop the terminating zero before appending the digits
  	pageName.size = (short)((pageName.size & 0xFFFF) - 1);
	for (int i=0; (i < Str_n.length(str,Sys.context) ? 1:0) != 0; i++)
	{
		pageName.bytes[pageName.size & 0xFFFF] = (byte)Str_n.get(str,i,Sys.context);
		pageName.size = (short)((pageName.size & 0xFFFF) + 1);
	}
  	// Re-terminates the string and counts the zero in size so Buf_n.toStr sees a complete string.
  	pageName.bytes[pageName.size & 0xFFFF] = (byte)0;
	pageName.size = (short)((pageName.size & 0xFFFF) + 1);
  }

  public void getTotalPage()
  {
  	Component comp = null;
  	int maxPageNum = 0;
  	int pageNum = 0;
  	
  	// Walks this service's children by id, following nextSibling until lookup returns null.
  	comp = Sys.app.lookup(children & 0xFFFF);
  	for (int i=0; (comp == null ? 0:1) != 0; i++)
  	{
  		if (  Str_n.startsWith(comp.name, KitConst.str1,Sys.context) != 0 )
  		{
  			pageNum = getPageNum(comp.name);
 			if ( ((pageNum > 99 ? 1 : 0) != 0) || ((pageNum <= 0 ? 1 : 0) != 0) )
			{
				// The advance is repeated here because continue skips the one at the loop's end,
				// which would otherwise revisit this child forever.
				comp = Sys.app.lookup(comp.nextSibling & 0xFFFF);
  				continue;
			}
  			if ( maxPageNum < pageNum )
  			{
  				maxPageNum = pageNum;
  			}
  		}
		comp = Sys.app.lookup(comp.nextSibling & 0xFFFF);
  	}
  	// The highest valid number becomes the count, so pages 1 and 5 give 5 even if 2 to 4 are
  	// missing; no pages leaves 0.
  	totalPage = maxPageNum;
	((OutStream)Sys.out).print(KitConst.str2).printInt(totalPage).nl();
  }

  public int getPageNum(StrRef name)
  {
  	int i = 0;
  	int index = 0;
  	int pageNum = 0;
  	int tmpPage = 1;

	index = Str_n.length(name,Sys.context) - 4;
	// digits follow the four character name prefix
	for (i = Str_n.length(name,Sys.context) - 1;i >= 4;i--)
	{
		int j=0;
		// Subtracting 48, the code of '0', maps a digit to 0..9; any other character makes the
		// whole name count as 0.
		if ( ((j = Str_n.get(name,i,Sys.context) - 48) > 9 ? 1 : 0) == 0)
		{
			if ( (j < 0 ? 1 : 0) == 0)
			{
				// Digits are read right to left with tmpPage as place value: for suffix 12, 2 adds
				// 2, then 1 adds 10, giving 12.
				pageNum = pageNum + j * tmpPage;
				tmpPage = tmpPage * 10;
				continue;
			}
		}
		return 0;
	}
	// A name of four characters or fewer skips the loop and yields 0.
	return pageNum;
  }

  public void ProcessResponse()
  {	
  	status.copyFromStr(KitConst.str3);
  	changed(KitConst.slotFGLcdServerService_status);

  	// Old address bytes are zeroed so a shorter address leaves no trailing characters; send()
  	// parses this buffer for the destination.
  	clearbuff(LastClientAddress);
  	LastClientAddress.clear();
  	LastClientAddress.copyFromStr(Buf_n.toStr(queue.getIp(),Sys.context));
  	changed(KitConst.slotFGLcdServerService_LastClientAddress);

  	// outPacket is emptied so the reply written through out starts at offset 0.
  	clearbuff(outPacket);
  	outPacket.clear();
  	// A failed check has already written an error reply, so only valid requests reach the command
  	// dispatch.
  	if ( verifyRequest() != 0 )
  	{
  		setResponseData(queue.getCommand());
  	}
  	// The checksum covers every byte written so far, so it must come last; a sum of 3 gives
  	// 0xFFFC, sent as 0xFF then 0xFC.
  	int crc = CRCchecksum(outPacket.bytes,outPacket.size & 0xFFFF) & 0xFFFF;
  	out.write(crc >> 8 & 0xFF);
  	out.write(crc & 0xFF);

  	// Popped only after sending, because getPort and the other queue getters read the head
  	// request.
  	send(queue.getPort());
  	queue.pop();
  }

  public byte verifyRequest()
  {
  	// Checks run enabled, version 0..1, checksum; the first failure writes its own error code and
  	// status text and stops.
  	if ( (enabled^1) != 0)
  	{
		setErrorData(68);
		status.copyFromStr(KitConst.str4);
		changed(KitConst.slotFGLcdServerService_status);
		return 0;
  	}
	if ( ((queue.getVersion() > 1 ? 1: 0) != 0) || ((queue.getVersion() < 0 ? 1: 0) != 0) )
	{
		setErrorData(86);
		status.copyFromStr(KitConst.str5);
		changed(KitConst.slotFGLcdServerService_status);
		return 0;
	}
	// The packet's last two bytes must equal CRCchecksum of the bytes before them.
	if ( (CRCverify(queue.getPacket(),queue.getPacketLen())^1) != 0)
	{
		setErrorData(83);
		status.copyFromStr(KitConst.str6);
		changed(KitConst.slotFGLcdServerService_status);
		return 0;
	}
  	status.copyFromStr(KitConst.str3);
  	changed(KitConst.slotFGLcdServerService_status);
	return 1;
  }

  public void setErrorData(int error_type)
  {
  	// An error reply is the 6-byte header, 101 and the code: 8 bytes before the checksum.
  	setDataHeader();
  	out.write(101);
  	out.write(error_type);
  }

  public void setResponseData(int command)
  {
  	// Looked up for every command from the request's page number; null for numbers outside 1..99.
  	Component tmp = getPageComp(queue.getPage());
  	if ( (command == 100 ? 1:0) != 0)
  	{
  		// Command 100 sends page count, the request's line and number, 0, 19 and 17 title bytes:
  		// 29 bytes before the checksum.
  		setDataHeader();
  		out.write(command);

		// One byte suffices because getTotalPage caps totalPage at 99.
		out.write(totalPage);
		out.write(queue.getLine());
		out.write(queue.getNumber());
		out.write(0);
		
		out.write(19);
		out.writeBytes(title.bytes,0, 17);
  	}
  	else if ( (command == 102 ? 1:0) != 0)
  	{
  		// Command 102 sends the page with full line descriptions: 12 bytes, then 21 + 6 × 62 = 393
  		// bytes of page data, 405 in all.
  		setDataHeader();
  		out.write(command);

		writeEmptyBytes(3);

		out.write(1);
		out.write(139);

 		setPageData((byte)1, tmp);
  	}
  	else if ( (command == 118 ? 1:0) != 0)
  	{
  		// Command 118 echoes page, line and number, then values only at 6 bytes per line, giving
  		// 57 bytes of page data.
  		setDataHeader();
  		out.write(command);

		out.write(queue.getPage());
		out.write(queue.getLine());
		out.write(queue.getNumber());
		out.write(0);
		
		out.write(59);
		setPageData((byte)0, tmp);
  	}
  	else if ( (command == 119 ? 1:0) != 0)
  	{
  		// Command 119 writes the big-endian int at packet offset 12 to one line; it needs the line
  		// to exist, a type name starting with KitConst.str7 and editLine's acceptance, answering
  		// 71 on success and 88 otherwise.
  		Component comp = null;
  		setDataHeader();
  		out.write(command);

  		if ( (tmp == null ? 1:0) != 0)
  		{
  			out.write(88);
  		}
  		else
  		{
	  		comp = ((page1)tmp).getLineComp(queue.getLine());
			if ( ((comp == null ? 1:0) == 0) && (Str_n.startsWith(comp.type.name, KitConst.str7,Sys.context) != 0) && (editLine(comp, byteToInt4(queue.getPacket(),12)) != 0) )
			{
				out.write(71);
			}
			else
			{
		  		out.write(88);
			}
  		}
  	}
  	else
  	{
  		// Unknown commands get an error reply with code 67.
  		setErrorData(67);
  	}
  }

  public void setDataHeader()
  {
  	// Six bytes: the first four of KitConst.str8, then the request's version and sequence echoed
  	// back.
  	out.writeBytes(Str_n.toBytes(KitConst.str8,Sys.context),0,4);
  	out.write(queue.getVersion());
  	out.write(queue.getReqSeq());
  }

  public void setPageData(byte b, Component component)
  {
  	// Writes the 17-byte title, page count and line count as two-byte big-endian values, then six
  	// line records; an absent page gets zeros and empty records, so the length never changes.
  	page1 tmp = (page1)component;
  	Component comp = null;
  	
  	if ( (tmp == null ? 1:0) != 0)
  	{
  		writeEmptyBytes(17);
  	}
  	else
  	{
  		out.writeBytes(tmp.title.bytes,0, 17);
  	}

  	out.write(totalPage >> 8 & 0xFF);
  	out.write(totalPage & 0xFF);

  	out.write(6 >> 8 & 0xFF);
  	out.write(6 & 0xFF);

	for (int i=1; (i <= 6 ? 1:0) != 0; i++)
	{
		comp = null;
		if ( (tmp == null ? 1:0) == 0)
		{
			comp = tmp.getLineComp(i);
		}
		setLineData(b, comp);
	}
  }

  public void setLineData(byte writeTitle, Component component)
  {
	// Every record is 62 bytes with writeTitle set and 6 without; LcdInt, for example, is 2 + 16 +
	// 6 + 26 + 4 + 4 + 4 = 62, and the null padding keeps record positions fixed.
	if ( (component == null ? 1:0) != 0)
	{
		if ( writeTitle != 0)
		{
			writeEmptyBytes(62);
		}
		else
		{
			writeEmptyBytes(6);
		}
	}
	else if ( (component.type == KitConst.typeLcdBool ? 1:0) != 0)
	{
		LcdBool tmp = (LcdBool)component;
      		
		// The two-byte tag holds the family in the high byte (1 bool, 2 int, 3 float); for plain
		// kinds the low byte is 1 when accessRight allows editLine to write.
		if ( tmp.accessRight != 0)
		{
  			out.write(257 >> 8 & 0xFF);
  			out.write(0x101 & 0xFF);
		}
		else
		{
  			out.write(256 >> 8 & 0xFF);
  			out.write(0x100 & 0xFF);
		}
		
		if ( writeTitle != 0)
		{
			out.writeBytes(tmp.title.bytes, 0, 16);

			writeEmptyBytes(6);

			out.writeBytes(tmp.trueText.bytes, 0, 12);
			out.writeBytes(tmp.falseText.bytes, 0, 12);

			writeEmptyBytes(10);
		}
		
		// The value 2 passes through unchanged; any other nonzero out is reported as 1.
		if ( (tmp.out == 2 ? 1:0) != 0)
		{
			intToByte4(2);
		}
		else
		{
			intToByte4(tmp.out != 0? 1: 0);
		}
		
	}
	else if ( (component.type == KitConst.typeLcdInt ? 1:0) != 0)
	{
		LcdInt tmp = (LcdInt)component;
		
		if ( tmp.accessRight != 0)
		{
  			out.write(513 >> 8 & 0xFF);
  			out.write(0x201 & 0xFF);
		}
		else
		{
  			out.write(512 >> 8 & 0xFF);
  			out.write(0x200 & 0xFF);
		}
		
		if ( writeTitle != 0)
		{
			out.writeBytes(tmp.title.bytes, 0, 16);
			out.writeBytes(tmp.unit.bytes, 0, 6);
	
			writeEmptyBytes(26);
			intToByte4(tmp.min);
	
			intToByte4(tmp.max);
		}

		// The current value ends every record and is the only part sent without titles.
		intToByte4(tmp.out);
	}
	else if ( (component.type == KitConst.typeLcdFloat ? 1:0) != 0)
	{
		LcdFloat tmp = (LcdFloat)component;
		
		if ( tmp.accessRight != 0)
		{
  			out.write(769 >> 8 & 0xFF);
  			out.write(0x301 & 0xFF);
		}
		else
		{
  			out.write(768 >> 8 & 0xFF);
  			out.write(0x300 & 0xFF);
		}
		
		if ( writeTitle != 0)
		{
			out.writeBytes(tmp.title.bytes, 0, 16);
			out.writeBytes(tmp.unit.bytes, 0, 6);

			writeEmptyBytes(24);
			// The two precision bytes fill the place of two padding bytes, keeping the float
			// record at 62.
			out.write((tmp.precision & 0xFFFF) >> 8 & 0xFFFF);
			out.write(tmp.precision & 0xFFFF & 0xFFFF);

			// Floats travel as the int from Sys_n.floatToBits, the form editLine turns back with
			// bitsToFloat.
			intToByte4(Sys_n.floatToBits(tmp.min,Sys.context));
			intToByte4(Sys_n.floatToBits(tmp.max,Sys.context));
		}
		
		intToByte4(Sys_n.floatToBits(tmp.out,Sys.context));
	}
	else if ( (component.type == KitConst.typeLcdBoolOneShot ? 1:0) != 0)
	{
		LcdBoolOneShot tmp = (LcdBoolOneShot)component;
		// One-shot and overwrite kinds carry no access bit; their low tag byte is 2 and 3
		// respectively.
		out.write(258 >> 8 & 0xFF);
		out.write(0x102 & 0xFF);
		
		if ( writeTitle != 0)
		{
			out.writeBytes(tmp.title.bytes, 0, 16);
			
			writeEmptyBytes(6);

			out.writeBytes(tmp.trueText.bytes, 0, 12);
			out.writeBytes(tmp.falseText.bytes, 0, 12);

			writeEmptyBytes(10);
		}
		
		if ( (tmp.out == 2 ? 1:0) != 0)
		{
			intToByte4(2);
		}
		else
		{
			intToByte4(tmp.out != 0? 1: 0);
		}
	}
	else if ( (component.type == KitConst.typeLcdFloatOneShot ? 1:0) != 0)
	{
		LcdFloatOneShot tmp = (LcdFloatOneShot)component;
		out.write(770 >> 8 & 0xFF);
		out.write(0x302 & 0xFF);
		
		if ( writeTitle != 0)
		{
			out.writeBytes(tmp.title.bytes, 0, 16);

			writeEmptyBytes(40);
		}

		intToByte4(Sys_n.floatToBits(tmp.out,Sys.context));
	}
	else if ( (component.type == KitConst.typeLcdBoolOverwrite ? 1:0) != 0)
	{
		LcdBoolOverwrite tmp = (LcdBoolOverwrite)component;
		out.write(259 >> 8 & 0xFF);
		out.write(0x103 & 0xFF);
		
		if ( writeTitle != 0)
		{
			out.writeBytes(tmp.title.bytes, 0, 16);

			writeEmptyBytes(40);
		}

		// Overwrite records carry mode as an unsigned byte widened to four bytes.
		intToByte4(tmp.mode & 0xFF);
	}
	else if ( (component.type == KitConst.typeLcdFloatOverwrite ? 1:0) != 0)
	{
		LcdFloatOverwrite tmp = (LcdFloatOverwrite)component;
		out.write(771 >> 8 & 0xFF);
		out.write(0x303 & 0xFF);
		
		if ( writeTitle != 0)
		{
			out.writeBytes(tmp.title.bytes, 0, 16);

			writeEmptyBytes(40);
		}

		intToByte4(tmp.mode & 0xFF);
	}
  }

  /**
   * Appends res big-endian; 258 becomes 00 00 01 02.
   */
  public void intToByte4(int res)
  {
  	out.write(res >> 24 & 0xFF);
  	out.write(res >> 16 & 0xFF);
  	out.write(res >> 8 & 0xFF);
  	out.write(res & 0xFF);
  }

  /**
   * Inverse of intToByte4; offset + 3 must lie inside data.
   */
  public int byteToInt4(byte[] data, int offset)
  {
  	int result = 0;
  	result = (result | data[offset] & 0xFF) << 8;
  	result = (result | data[offset + 1] & 0xFF) << 8;
  	result = (result | data[offset + 2] & 0xFF) << 8;
  	result = (result | data[offset + 3] & 0xFF);
  	return result;
  }

  public byte editLine(Component component, int newOut)
  {
	// Returns 1 only when the value was applied through the component's slot setter.
	if ( (component == null ? 1:0) != 0)
	{
		return 0;
	}	
	else if ( (component.type == KitConst.typeLcdBool ? 1:0) != 0)
	{
		LcdBool comp = (LcdBool)component;
		// Bool lines need accessRight and accept 0, 1 or 2; 1 stores true, 0 false, and 2 is
		// stored as is.
		if ( ((newOut > 2 ? 1 : 0) != 0) || ((newOut < 0 ? 1 : 0) != 0) || ((comp.accessRight^1) != 0) )
		{
			return 0;
		}
		if ( (newOut == 2 ? 1:0) != 0)
		{
			comp.setBool(KitConst.slotLcdBool_out, (byte)2);
		}
		else
		{
			comp.setBool(KitConst.slotLcdBool_out, (byte)(newOut == 1 ? 1 : 0));
		}
	}
	else if ( (component.type == KitConst.typeLcdInt ? 1:0) != 0)
	{
		LcdInt comp = (LcdInt)component;
		// Int and float lines only require accessRight; the float arrives as bits and is rebuilt
		// with bitsToFloat.
		if ( (comp.accessRight^1) != 0)
		{
			return 0;
		}
		comp.setInt(KitConst.slotLcdInt_out, newOut);
	}
	else if ( (component.type == KitConst.typeLcdFloat ? 1:0) != 0)
	{
		LcdFloat comp = (LcdFloat)component;
		if ( (comp.accessRight^1) != 0)
		{
			return 0;
		}
		comp.setFloat(KitConst.slotLcdFloat_out, Sys_n.bitsToFloat(newOut,Sys.context));
	}
	else if ( (component.type == KitConst.typeLcdBoolOneShot ? 1:0) != 0)
	{
		LcdBoolOneShot comp = (LcdBoolOneShot)component;
		// One-shot lines ignore accessRight and fire only for exactly 1.
		if ( (newOut == 1 ? 0:1) != 0)
		{
			return 0;
		}
		comp.trigger();
	}
	else if ( (component.type == KitConst.typeLcdFloatOneShot ? 1:0) != 0)
	{
		LcdFloatOneShot comp = (LcdFloatOneShot)component;
		if ( (newOut == 1 ? 0:1) != 0)
		{
			return 0;
		}
		comp.trigger();
	}
	else if ( (component.type == KitConst.typeLcdBoolOverwrite ? 1:0) != 0)
	{
		LcdBoolOverwrite comp = (LcdBoolOverwrite)component;
		// Overwrite lines accept modes 0..2 without an accessRight check.
		if ( ((newOut > 2 ? 1 : 0) != 0) || ((newOut < 0 ? 1 : 0) != 0) )
		{
			return 0;
		}
		comp.setInt(KitConst.slotLcdBoolOverwrite_mode, newOut);
	}
	else if ( (component.type == KitConst.typeLcdFloatOverwrite ? 1:0) != 0)
	{
		LcdFloatOverwrite comp = (LcdFloatOverwrite)component;
		if ( ((newOut > 2 ? 1 : 0) != 0) || ((newOut < 0 ? 1 : 0) != 0) )
		{
			return 0;
		}
		comp.setInt(KitConst.slotLcdFloatOverwrite_mode, newOut);
	}
	else
	{
		return 0;
	}
	return 1;
  }

  /**
   * Sums the bytes unsigned modulo 65536 and returns the ones' complement; bytes 1 and 2 give
   * 0xFFFC.
   */
  public int CRCchecksum(byte[] data, int len)
  {
  	int result = 0;
  	for (int i=0; (i < len ? 1 : 0) != 0; i++)
  	{
  		result = result + (data[i] & 0xFF) & 0xFFFF;
  	}
  	return result ^ 0xFFFF;
  }

  public byte CRCverify(byte[] data, int packetLen)
  {
  	// The expected checksum sits high byte first in the last two bytes; packetLen must be at least
  	// 2.
  	int result = CRCchecksum(data,packetLen - 2);
  	
  	if ( ((data[packetLen - 2] & 0xFF & 0xFF) << 8 | data[packetLen - 1] & 0xFF & 0xFF) != result )
	{
		return 0;
	}
	return 1;
  }

  public void closePort()
      {
	if ((socket.isClosed()^1)!=0)
	  UdpSocket_n.close(socket,Sys.context);
      }

/////////////////////////////////////////////////////////////////
// Net
/////////////////////////////////////////////////////////////////

  public byte openPort()
      {
  	// Opens the socket only if closed but binds on every call, recording the result in portBinded
  	// so read() can retry.
  	if ( (socket.isClosed() != 0)&&((UdpSocket_n.open(socket,Sys.context)^1) != 0))
	{
		status.copyFromStr(KitConst.str9);
		changed(KitConst.slotFGLcdServerService_status);
		return 0;
	}
  	if ( (UdpSocket_n.bind(socket, port,Sys.context)^1) != 0)
  	{
  		status.copyFromStr(KitConst.str10);
		changed(KitConst.slotFGLcdServerService_status);
		portBinded = 0;
		return 0;
  	}
  	else
  	{
  		portBinded = 1;
  	}
  	if ( portBinded != 0)
  	{
  		status.copyFromStr(KitConst.str3);
  		changed(KitConst.slotFGLcdServerService_status);
  	}
  	return 1;
      }

  public byte send(int port)
  {
  	// Nothing is sent if LastClientAddress fails to parse or the socket is closed.
  	if ( (destIp.parse(Buf_n.toStr(LastClientAddress,Sys.context)) != 0) && ((socket.isClosed()^1) != 0) )
  	{
  		destIp.set(destIp);
  		datagram.addr = destIp;
  		datagram.port = port;
  		return sendQuery();
  	}
  	return 0;
  }

  public byte sendQuery()
  {
  	// Sends only the bytes written, size rather than capacity.
  	datagram.len = outPacket.size & 0xFFFF;
  	datagram.buf = outPacket.bytes;
  	if ( (UdpSocket_n.send(socket,datagram,Sys.context)^1) != 0)
	{
		return 0;
	}
	return 1;
  }

  public byte read()
  {
  	// Receives into outPacket's storage at full capacity, where work() then checks the header.
  	datagram.len = outPacket.bytesLen & 0xFFFF;
  	datagram.buf = outPacket.bytes;
	// An unbound or closed socket is reopened before every receive, so a failed bind is retried on
	// each work() call.
	if ( ( (portBinded^1) != 0)||(socket.isClosed() != 0))
	{
		closePort();
		if ( (openPort()^1) != 0)
		{
			return 0;
		}
	}
	// A successful receive of zero bytes counts as nothing read.
	return UdpSocket_n.receive(socket, datagram,Sys.context) != 0? datagram.len > 0 ? (byte)1 : (byte)0 : (byte)0;
  }

  /**
   * Zeroes bytes up to size but leaves size unchanged; callers follow it with clear().
   */
  public void clearbuff(Buf buff)
  {
  	int size = buff.size & 0xFFFF;
	for (int i=0; (i < size ? 1 : 0) != 0; i++)
	{
		buff.bytes[i] = 0;
	}
  }

  public void writeEmptyBytes(int len)
  {
  	for (int i=0; (i < len ? 1 : 0) != 0; i++)
  	{
  		out.write(0);
  	}
  }

  public void _iInit()
      {
	super._iInit();
	this.type = KitConst.typeFGLcdServerService;
	this.enabled = 1;
	this.title._iInit(17);
	this.status._iInit(64);
	this.LastClientAddress._iInit(16);
	this.port = 59905;
	this.socket._iInit();
	this.datagram._iInit();
	// 512 bytes hold the largest reply, 407 bytes for command 102 with checksum; out appends into
	// this buffer.
	this.outPacket._iInit(512);
	this.out._iInit(this.outPacket);
	this.destIp._iInit();
	this.queue._iInit();
	this.portBinded = 0;
  	this.pageName._iInit(8);
  	this.totalPage = 0;
      }

  public byte enabled;
  public Buf title = new Buf();
  public Buf status = new Buf();
  public Buf LastClientAddress = new Buf();
  public int port;
  public UdpSocket socket = new UdpSocket();
  public UdpDatagram datagram = new UdpDatagram();
  public Buf outPacket = new Buf();
  public BufOutStream out = new BufOutStream();
  public IpAddr destIp = new IpAddr();  
  /**
   * Requests awaiting a reply, answered and popped one per execute().
   */
  public queueStack queue = new queueStack();
  public static int version;
  /**
   * Set to 1 by a successful bind in openPort(); read() reopens the socket while it is 0.
   */
  public byte portBinded;
  public Buf pageName = new Buf();
  /**
   * Highest valid page number found by getTotalPage, or 0 when there is none.
   */
  public int totalPage;
  public static int maxPage;
}
