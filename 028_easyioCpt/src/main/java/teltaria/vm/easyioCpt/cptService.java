/*
 * Runs a UDP request server for the component app. work() polls the socket and queues datagrams
 * that begin with four fixed bytes, and execute() answers one queued request per call through
 * ProcessResponse. verifyRequest checks each request (version, 16-bit checksum, and per-command
 * path, type and value rules) and leaves a JSON-like error list in outPacket; only when no error
 * was recorded does setResponseData build the real reply. Command 114 walks a slash-separated
 * component path and streams component and slot descriptions, 119 writes a property and 97 invokes
 * an action, both resolved by getSlotFromPath. Every reply goes through the single shared
 * outPacket buffer and shared scratch strings, so handlers must not overlap.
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
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

/**
 * State lives in the fields at the bottom: queue carries received requests from work() to
 * execute(), and outPacket with its stream out is the one response buffer that every reply and
 * error list is written into and sent from.
 */
public class cptService extends Service
{

/**
 * Closing first means a restart always rebinds, even if the socket was left open, and picks up the
 * current port value.
 */
public void start()
{
  closePort();
  openPort();
}

/**
 * Once the socket is closed, read() reports nothing, so work() stops queueing requests.
 */
public void stop()
{
  closePort();
}

public void changed(Slot slot)
{
  super.changed(slot);
  // Only a change to the slot whose name equals str0 reopens the socket; the base handling in
  // super.changed runs first for every slot.
  if (Str_n.equals(slot.name,KitConst.str0, Sys.context) != 0)
  {
        closePort();
        openPort();
  }
}

public void execute()
{
  // The XOR with 1 turns isEmpty into "not empty"; one request is answered per call, so a burst of
  // requests is drained over several calls.
  if ((queue.isEmpty() ^ 1)!= 0)
        ProcessResponse();
}

/**
 * Returns 0 on every path. When disabled it returns before reading, so incoming datagrams stay in
 * the socket.
 */
public byte work()
{
  if ((enabled ^ 1)!= 0)
    return 0;
// read() must succeed before the buffer is inspected; datagrams whose first four bytes differ from
// the fixed ones are dropped without any reply.
if (read() != 0 && (((datagramIn.buf[0] & 255) == 67 ? 1 : 0)!= 0 && ((datagramIn.buf[1] & 255) == 80 ? 1 : 0)!= 0 && ((datagramIn.buf[2] & 255) == 84 ? 1 : 0)!= 0 && ((datagramIn.buf[3] & 255) == 87 ? 1 : 0)!= 0))
  {
                // The queue keeps the sender address as text, its port and the received bytes, so
                // ProcessResponse can later answer the same sender.
                queue.push(datagramIn.addr.toStr(), datagramIn.port, datagramIn.buf, datagramIn.len);
  }
  return 0;
}

/**
 * Answers the request at the head of the queue: either the error list from verifyRequest or the
 * full reply from setResponseData, followed by a trailer of two length bytes, two checksum bytes
 * and two zero bytes, and then removes the request.
 */
public void ProcessResponse()
{
  // Rewinding matters because verifyRequest reads the packet stream from its first byte.
  queue.getPStream().rewind();
          // verifyRequest returns 1 when no check failed; it has already written an error-list
          // reply into outPacket, which the else branch sends and this branch throws away.
          if (verifyRequest() != 0)
          {
          status.copyFromStr(KitConst.str1);
          changed(KitConst.slotcptService_status);

              // The old address is wiped before the queued sender address is copied in, and
              // changed() publishes the new value.
              cptUtil.clearbuff(LastClientAddress);
              LastClientAddress.clear();
              LastClientAddress.copyFromStr(Buf_n.toStr(queue.getIp(), Sys.context));
              changed(KitConst.slotcptService_LastClientAddress);

          // The error list is discarded and the running totals reset, because setResponseData may
          // send several datagrams and adds each one's bytes to crcSum and size to packetLen
          // before clearing outPacket.
          cptUtil.clearbuff(outPacket);
          outPacket.clear();
          crcSum = 0;
          packetLen = 0;
            setResponseData();

            // The total length is written big-endian: a packetLen of 300 gives the bytes 1 and 44.
            out.write(packetLen >> 8 & 255);
            out.write(packetLen & 255);
            // The bytes still in outPacket, including the two length bytes just written, join
            // crcSum, so the checksum covers every byte sent for this reply except the checksum
            // itself and the two trailing zeros.
            for (int i = 0; (i >= (outPacket.size & 65535) ? 0 : 1) != 0; i++)
            {
              crcSum += (outPacket.bytes[i]) & 255;
              crcSum &= 65535;
            }
            crcSum &= 65535;
            // Folding to 16 bits and XOR with 65535 gives the ones' complement of the byte sum,
            // the same rule as CRCchecksum: a sum of 3 becomes 65532.
            crcSum ^= 65535;
            out.write(crcSum >> 8 & 255);
            out.write(crcSum & 255);
            // Two zero bytes close every reply, on both the success and the error path.
            out.write(0);
            out.write(0);
            send(queue.getPort(), Buf_n.toStr(queue.getIp(), Sys.context));
          }
          else
          {

            // Counts the bytes after the 7-byte prefix (six header bytes from setDataHeader plus
            // the command byte) and adds two length and two checksum bytes: a 40-byte error packet
            // gives 37.
            int len = (outPacket.size & 65535) - 7+2+2;
            out.write(len >> 8 & 255);
            out.write(len & 255);
            // The checksum here runs over the whole packet, including the length bytes just
            // written, in one pass instead of the running crcSum.
            int checksum = CRCchecksum(outPacket.bytes, (outPacket.size & 65535)) & 65535;
            out.write(checksum >> 8 & 255);
            out.write(checksum & 255);
            out.write(0);
            out.write(0);
            send(queue.getPort(), Buf_n.toStr(queue.getIp(), Sys.context));
          }

          // The request is removed whether it passed or failed, so a bad request is answered once
          // and never retried.
          queue.pop();
}

/**
 * Validates the queued request and writes the error-list reply into outPacket as it goes: header,
 * command, an object and an open array that collects one entry per failed check. It returns 1 when
 * nothing failed; each failure calls setErrorData with the current flag and then clears the flag
 * to 0.
 */
public byte verifyRequest()
{
  // Starts from an empty buffer, then writes the six header bytes and echoes the command byte.
  cptUtil.clearbuff(outPacket);
   outPacket.clear();
  setDataHeader();
  out.write(queue.getCommand());
      // The skeleton object holds str2 with the number -1 and str3 with an array of error entries;
      // both are closed after all checks.
      initObject();
      out.print(KitConst.str2);
      out.printInt(-1);
      nextItem();
      out.print(KitConst.str3);
      initArray();

    // Despite its name, 1 means no error so far, and the value is returned as it stands.
    byte isDataError = 1;
  queue.getPStream().rewind();
  // If the fixed bytes are missing, the result is 0 with an empty error array, since no entry is
  // written.
  if (((((queue.getPStream().read() == 67 ? 1 : 0)!= 0 && (queue.getPStream().read() == 80 ? 1 : 0)!= 0 && (queue.getPStream().read() == 84 ? 1 : 0)!= 0 && (queue.getPStream().read() == 87 ? 1 : 0)!= 0) ? 1 : 0) ^ 1)!= 0)
    {
        isDataError &= 0;
    }
    else
    {
      // The byte after the fixed bytes is the version; only 0 and 1 are accepted, anything else
      // gives error 99 with blank fields.
      int version = queue.getPStream().read();
      if (((version > 1 ? 1 : 0) != 0 || (version < 0 ? 1 : 0) != 0))
      {
                setErrorData(99, KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4, isDataError);
                isDataError &= 0;
      }
      else if ((CRCverify(queue.getPacket(),queue.getPacketLen()) ^ 1)!= 0)
      {
                setErrorData(98, KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4, isDataError);
                isDataError &= 0;
      }
      else
      {
        // 114 is checked as a query, 119 as a property write and 97 as an action call; any other
        // command records no error and returns 1.
        int command = queue.getCommand();
        StrRef ref;
        if (command == 114 ? true : false)
        {
          // These four reads step past the sequence, command and two length bytes, so the stream
          // sits at the first text string, read into strQuery.
          queue.getPStream().read(); //seqnum
          queue.getPStream().read(); //command
          queue.getPStream().read(); //length of data
          queue.getPStream().read(); //length of data
          ref = queue.getPStream().readStrInPlace(strQuery);
          // verifyQuery returns the updated flag; a 0 from it clears the flag here as well.
          if ((verifyQuery(ref, isDataError) ^ 1)!= 0)
          {
          	isDataError &= 0;
          }

        }
        else if (command == 119 ? true : false)
        {
          queue.getPStream().read(); //seqnum
          queue.getPStream().read(); //command
          queue.getPStream().read(); //length of buf
          queue.getPStream().read(); //length of buf
          ref = queue.getPStream().readStrInPlace(strQuery);
          // Each string up to the null from readStrInPlace is one field, copied into strQuery (at
          // most 128 chars) and trimmed; a field starting with str5 fills wPath, str6 fills wType
          // and str7 fills wValue, other fields are ignored, and a repeated field overwrites the
          // earlier one.
          while (( ref == null ? 0 : 1 )!= 0)
          {
                Str_n.clear(strQuery, Sys.context);
                Str_n.copyFromStr(strQuery, ref, 128, Sys.context);
                ref = Str_n.trim(strQuery, Sys.context);
                int temp;
                if (Str_n.startsWith(ref, KitConst.str5, Sys.context) != 0)
                {
                      temp = Str_n.indexOf( ref, ':', 0, Sys.context);
                      Str_n.clear(wPath, Sys.context);
                      // The text after the first ':' is kept: a 9-char field with ':' at index 4
                      // keeps the 4 chars from index 5; with no ':' indexOf gives -1 and the whole
                      // field is kept.
                      Str_n.copyFromStr(wPath, Str_n.substr(ref,temp+1,Str_n.length(ref,Sys.context)-(temp+1),Sys.context),128, Sys.context);
                }
                else if (Str_n.startsWith(ref, KitConst.str6, Sys.context) != 0)
                {
                      temp = Str_n.indexOf( ref, ':', 0, Sys.context);
                      Str_n.clear(wType, Sys.context);
                      Str_n.copyFromStr(wType , Str_n.substr(ref,temp+1,Str_n.length(ref,Sys.context)-(temp+1),Sys.context),16, Sys.context);
                }
                else if (Str_n.startsWith(ref, KitConst.str7, Sys.context) != 0)
                {
                      temp = Str_n.indexOf( ref, ':', 0, Sys.context);
                      wValue.clear();
                      wValue.copyFromStr(Str_n.substr(ref, temp+1, Str_n.length(ref,Sys.context)-(temp+1),Sys.context));
                }
                ref = queue.getPStream().readStrInPlace(strQuery);
          }

          // A field the request leaves out keeps its value from an earlier request, because wPath,
          // wType and wValue are only cleared when their prefix is seen.
          Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context),128, Sys.context);
          Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context),16, Sys.context);

          wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context),Sys.context));
          // getSlotFromPath starts at the app root and also leaves writeParent on the component
          // that owns the slot.
          Slot s = getSlotFromPath(wPath,Sys.app);
          if ((( s == null ? 0 : 1 )^1)!= 0)
          {
                // Error 3 reports an unknown component or slot; error 8 means the slot is not a
                // property, error 7 means the requested type does not match the slot type.
                setErrorData(3, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, isDataError);
                isDataError &= 0;
          }
          else if ((s.isProp() ^ 1)!= 0)
          {
                setErrorData(8, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, isDataError);
                isDataError &= 0;
          }
          else if ((isType(s, wType) ^ 1)!= 0)
          {
                setErrorData(7, wPath, KitConst.str4, KitConst.str4, s.type.name, wType, isDataError);
                isDataError &= 0;
          }
          else if (((s.type == teltaria.vm.sys.KitConst.typelong ? 1 : 0)!= 0 || (s.type == teltaria.vm.sys.KitConst.typeint ? 1 : 0)!= 0 || (s.type == teltaria.vm.sys.KitConst.typebyte ? 1 : 0)!= 0 || (s.type == teltaria.vm.sys.KitConst.typeshort ? 1 : 0)!= 0))
          {
            // Integer slots (long, int, byte, short) need text that Str_n.isInt accepts, else
            // error 10.
            if (((Str_n.isInt(Buf_n.toStr(wValue, Sys.context), Sys.context) ^ 1)!= 0))
            {
                setErrorData(10, wPath, KitConst.str4,KitConst.str4,KitConst.str4, s.type.name, isDataError);
                isDataError &= 0;
            }
          }
          else if ((s.type == teltaria.vm.sys.KitConst.typedouble ? 1 : 0)!= 0 || (s.type == teltaria.vm.sys.KitConst.typefloat ? 1 : 0)!= 0)
          {
            // Float and double slots accept any isFloat text or exactly str8 or str9, which the
            // write later stores as NaN.
            if (((Str_n.isFloat(Buf_n.toStr(wValue, Sys.context), Sys.context) ^ 1)!= 0)  && ((Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str8, Sys.context) ^ 1)!= 0) && ((Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str9, Sys.context) ^ 1)!= 0))
            {
                setErrorData(10,wPath, KitConst.str4,KitConst.str4,KitConst.str4, s.type.name, isDataError);
                isDataError &= 0;
            }
          }

          else if ((s.type == teltaria.vm.sys.KitConst.typebool ? 1 : 0)!= 0)
          {
            // Bool slots accept four spellings, compared after lowercasing: str10, str11, str9 and
            // str8.
            if ((((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context),KitConst.str10, Sys.context))  ^ 1)!= 0)  && (((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context),KitConst.str11, Sys.context))  ^ 1)!= 0) && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context),KitConst.str9, Sys.context) ^ 1)!= 0)  && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context),KitConst.str8, Sys.context) ^ 1)!= 0))
            {
                setErrorData(10,wPath, KitConst.str4,KitConst.str4,KitConst.str4, s.type.name, isDataError);
                isDataError &= 0;
            }
          }
          else if ((s.type == teltaria.vm.sys.KitConst.typeBuf ? 1 : 0)!= 0)
          {
            // A Buf slot marked as text accepts any value; otherwise the value must start with
            // str12, the prefix that writeHexStr later strips before decoding hex digits.
            if ((((s.isAsStr()) ^ 1)!= 0) && ((Str_n.startsWith(Buf_n.toStr(wValue, Sys.context), KitConst.str12, Sys.context) ^ 1)!= 0))
            {
                setErrorData(10, wPath, KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str13, isDataError);
                isDataError &= 0;
            }
          }
        }
        else if (command == 97 ? true : false)
        {
        	// Same reading of the fields as for command 119.
        	queue.getPStream().read(); //seqnum
        	queue.getPStream().read(); //command
        	queue.getPStream().read(); //length of buf
        	queue.getPStream().read(); //length of buf
        	ref = queue.getPStream().readStrInPlace(strQuery);
        	while (( ref == null ? 0 : 1 )!= 0)
        	{
                Str_n.clear(strQuery, Sys.context);
                Str_n.copyFromStr(strQuery, ref, 128, Sys.context);
                ref = Str_n.trim(strQuery, Sys.context);
                int temp;
                if (Str_n.startsWith(ref, KitConst.str5, Sys.context) != 0)
                {
                	  temp = Str_n.indexOf( ref, ':', 0, Sys.context);
                      Str_n.clear(wPath, Sys.context);
                      Str_n.copyFromStr(wPath, Str_n.substr(ref,temp+1,Str_n.length(ref,Sys.context)-(temp+1),Sys.context),128, Sys.context);
                }
                else if (Str_n.startsWith(ref, KitConst.str6, Sys.context) != 0)
                {
                      temp = Str_n.indexOf( ref, ':', 0, Sys.context);
                      Str_n.clear(wType, Sys.context);
                      Str_n.copyFromStr(wType , Str_n.substr(ref,temp+1,Str_n.length(ref,Sys.context)-(temp+1),Sys.context),16, Sys.context);

                }
                else if (Str_n.startsWith(ref, KitConst.str7, Sys.context) != 0)
                {
                      temp = Str_n.indexOf( ref, ':', 0, Sys.context);
                      wValue.clear();
                      wValue.copyFromStr(Str_n.substr(ref, temp+1, Str_n.length(ref,Sys.context)-(temp+1),Sys.context));
                }
                ref = queue.getPStream().readStrInPlace(strQuery);
          }

          Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context),128, Sys.context);
          Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context),16, Sys.context);
          wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context),Sys.context));
         Slot s = getSlotFromPath(wPath,Sys.app);
          if ((( s == null ? 0 : 1 )^1)!= 0)
          {
                setErrorData(3, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, isDataError);
                isDataError &= 0;
          }
          else
          {
	            // The action test is a separate if, so a slot that is not an action can get error
	            // 9 and a type or value error in the same reply.
	            if ((s.isAction() ^ 1)!= 0)
	            {
	                setErrorData(9, wPath, KitConst.str4, KitConst.str4, KitConst.str4, KitConst.str4, isDataError);
	                isDataError &= 0;
	            }
	            // An action taking no argument is matched through the typevoid branch of isType
	            // and gets no value check.
	            if ((isType(s, wType) ^ 1)!= 0)
	            {
	                setErrorData(7, wPath, KitConst.str4, KitConst.str4, s.type.name, wType, isDataError);
	                isDataError &= 0;
	            }
	          else if (((s.type == teltaria.vm.sys.KitConst.typelong ? 1 : 0)!= 0 || (s.type == teltaria.vm.sys.KitConst.typeint ? 1 : 0)!= 0 || (s.type == teltaria.vm.sys.KitConst.typebyte ? 1 : 0)!= 0 || (s.type == teltaria.vm.sys.KitConst.typeshort ? 1 : 0)!= 0))
	            {
	              if (((Str_n.isInt(Buf_n.toStr(wValue, Sys.context), Sys.context) ^ 1)!= 0))
	              {
	                  setErrorData(10,wPath, KitConst.str4,KitConst.str4,KitConst.str4, s.type.name, isDataError);
	                  isDataError &= 0;
	              }
	            }
	          else if ((s.type == teltaria.vm.sys.KitConst.typedouble ? 1 : 0)!= 0 || (s.type == teltaria.vm.sys.KitConst.typefloat ? 1 : 0)!= 0)
	            {
	              if (((Str_n.isFloat(Buf_n.toStr(wValue, Sys.context), Sys.context) ^ 1)!= 0)  && ((Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str8, Sys.context) ^ 1)!= 0) && ((Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str9, Sys.context) ^ 1)!= 0))
	              {
	                  setErrorData(10,wPath, KitConst.str4,KitConst.str4,KitConst.str4, s.type.name, isDataError);
	                  isDataError &= 0;
	              }
	            }
	          else if ((s.type == teltaria.vm.sys.KitConst.typebool ? 1 : 0)!= 0)
	            {
	              if ((((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context),KitConst.str10, Sys.context))  ^ 1)!= 0)  && (((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context),KitConst.str11, Sys.context))  ^ 1)!= 0) && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context),KitConst.str9, Sys.context) ^ 1)!= 0)  && ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context),KitConst.str8, Sys.context) ^ 1)!= 0))
	              {
	                  setErrorData(10,wPath, KitConst.str4,KitConst.str4,KitConst.str4, s.type.name, isDataError);
	                  isDataError &= 0;
	              }
	            }
	            else if ((s.type == teltaria.vm.sys.KitConst.typeBuf ? 1 : 0)!= 0)
	            {
	              if ((((s.isAsStr()) ^ 1)!= 0) && ((Str_n.startsWith(Buf_n.toStr(wValue, Sys.context), KitConst.str12, Sys.context) ^ 1)!= 0))
	              {
	                  setErrorData(10, wPath, KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str13, isDataError);
	                  isDataError &= 0;
	              }
	            }

          }
        }
      }
    }
  // The array and object of the skeleton are closed and a zero byte appended whether or not errors
  // were found.
  closeArray();
  closeObject();
  out.write(0);
    // Status is reset to str1 and published after every verification.
    status.copyFromStr(KitConst.str1);
    changed(KitConst.slotcptService_status);
  return isDataError;
}

/**
 * Checks a query string before command 114 is answered. It splits the query into segments at '~'
 * (126) and each segment into parts at '/' (47), walks the parts from Sys.app, and calls
 * verifySingle for each slot named. The flag comes back cleared on any failure; header errors
 * return at once.
 */
public byte verifyQuery(StrRef qString, byte isDataError)
{
  strArr.copyFromStrArray((strArray)Str_n.split(qString, 126, Sys.context));
  byte isNamePath = 0;
      for (int strIndex = 0; (strIndex >= strArr.getSize() ? 0 : 1) != 0; strIndex++)
      {

      strArray temp = (strArray)Str_n.split(strArr.getStr(strIndex),47, Sys.context);
      int startIndex = 1;
        if ((strIndex == 0 ? 1 : 0)!= 0)
        {
        	// The first segment needs at least four parts, else error 1 quoting the whole query.
        	if ((temp.getSize() >= 4 ? 0 : 1)!= 0)
            {
                setErrorData(1, qString, KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4, isDataError);
            	isDataError &= 0;
                changed(KitConst.slotcptService_status);
                return isDataError;
            }
            // Part 0 is not checked; part 1 must equal str14, and part 2 chooses the mode: str15
            // is accepted, str16 gives error 4 and anything else gives error 5 quoting part 2.
            if ((Str_n.equals(temp.getStr(1), KitConst.str14,Sys.context) ^ 1)!= 0)
            {
                setErrorData(1, qString, KitConst.str4,KitConst.str4,KitConst.str4,KitConst.str4, isDataError);
            	isDataError &= 0;
                changed(KitConst.slotcptService_status);
                return isDataError;
            }
            if ((Str_n.equals(temp.getStr(2), KitConst.str15, Sys.context))  != 0)
            {   isNamePath = 0;
                // The first segment skips its three header parts; later segments start walking at
                // part 1.
                startIndex = 3;
            }
            else if ((Str_n.equals(temp.getStr(2), KitConst.str16, Sys.context)) != 0)
            {
                setErrorData(4, qString, KitConst.str4, KitConst.str4, KitConst.str17, KitConst.str4, isDataError);
            	isDataError &= 0;
                changed(KitConst.slotcptService_status);
                return isDataError;
            }
            else
            {
                setErrorData(5, qString, temp.getStr(2), KitConst.str4, KitConst.str17, KitConst.str4, isDataError);
            	isDataError &= 0;
                changed(KitConst.slotcptService_status);
                return isDataError;
            }
        }

          // isNamePath is always 0 here, so every segment is walked.
          if ((isNamePath ^ 1)!= 0)
          {    Str_n.copyFromStr(slot_s, KitConst.str17, slotMax, Sys.context);
               Component curComp  = Sys.app;
               Str_n.clear(curPath, Sys.context);
               byte isPathOutOfScope  = 0;
              // Middle parts step down through child components; the first part that isPoint
              // accepts names the target and ends the segment; a plain last part only has to exist
              // as a component.
              for (int temIndex = startIndex; (temIndex >= temp.getSize() ? 0 : 1) != 0; temIndex++)
                {
                    if ((isPoint(temp.getStr(temIndex)))!= 0)
                    {
                      StrRef name = temp.getStr(temIndex);
                      if ((isPathOutOfScope ^ 1)!= 0)
                      {
                          if (((Str_n.equals(name,KitConst.str4, Sys.context) ^ 1)!= 0) && ((Str_n.equals(name, KitConst.str18, Sys.context) ^ 1)!= 0))
                          {
                              // The text before the first '.' is the component name and the text
                              // after it a '+'-joined slot list: "a.x+y" gives component "a" and
                              // slots "x" and "y". With no '.', the whole part minus a trailing
                              // '~' is the component name.
                              int dotIndex = Str_n.indexOf( name, '.', 0, Sys.context);
                              StrRef component_name;
                              if ((dotIndex == -1 ? 1 : 0)!= 0)
                              {   int endChar = 0;
                                  if ((Str_n.get(name,(Str_n.length(name,Sys.context)) - 1, Sys.context) == 126 ? 1 : 0)!= 0)
                                  {
                                  	endChar = -1;
                                  }
                            	  component_name = Str_n.substr(name, 0,(Str_n.length(name,Sys.context)) + endChar, Sys.context);
                                  Str_n.copyFromStr(slot_s, KitConst.str17, slotMax, Sys.context);

                              }
                                  else
                                {
                                  component_name = Str_n.substr(name, 0, dotIndex, Sys.context);
                              }

                            // A component name equal to str4 means the current component; str17
                            // means its children; any other name is looked up as a child.
                            if ((Str_n.equals(component_name,KitConst.str4, Sys.context) != 0) )
                            {
                                if (((curComp == null ? 0 : 1) ^ 1)!= 0)
                                {
                                    setErrorData(2, Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),  component_name, Sys.context), KitConst.str4, KitConst.str4, slot_s, KitConst.str4, isDataError);
                                    isDataError  &= 0;
                                }
                                else
                                {
                                    if ((dotIndex == -1 ? 0 : 1)!= 0)
                                    {
                                        int endChar = 0;
                                        if ((Str_n.get(name,(Str_n.length(name,Sys.context)) - 1, Sys.context) == 126 ? 1 : 0)!= 0)
                                        {
                                            endChar = -1;
                                        }
                                        Str_n.copyFromStr(slot_s, Str_n.substr(name, dotIndex + 1, (Str_n.length(name,Sys.context)) - dotIndex-1+endChar, Sys.context), slotMax, Sys.context);
                                    }
                                  // Each '+'-separated slot name is checked on its own after a
                                  // trailing '~' is stripped, and every failure adds its own error
                                  // entry.
                                  strArray temStrSet  = (strArray)Str_n.split(slot_s, 43, Sys.context);
                                  for (int nameIndex  = 0; (nameIndex >= temStrSet.getSize() ? 0 : 1)!= 0; nameIndex++)
                                    {
                                      StrRef slotName = temStrSet.getStr(nameIndex);
                                      int len = Str_n.length(slotName,Sys.context);
                                      if ((Str_n.get(slotName, len - 1,Sys.context) == 126 ? 1 : 0)!= 0)
                                      {
                                            StrRef temtype = Str_n.substr(temStrSet.getStr(nameIndex), 0, len-1, Sys.context);
                                            if (((verifySingle(curComp, curComp.name, temtype, isDataError)) ^ 1)!= 0)
                                            {
                                              isDataError &= 0;
                                            }
                                      }
                                      else
                                      {
                                          if (((verifySingle(curComp, curComp.name, slotName, isDataError)) ^ 1)!= 0)
                                           {
                                            isDataError &= 0;
                                          }

                                      }

                                    }

                                  Str_n.clear(curPath, Sys.context);

                                }

                            }
                            else if ((Str_n.equals(component_name,KitConst.str17, Sys.context) != 0))
                              {
                                if ((dotIndex == -1 ? 0 : 1)!= 0)
                                { int endChar = 0;
                                  if ((Str_n.get(name,(Str_n.length(name,Sys.context)) - 1, Sys.context) == 126 ? 1 : 0)!= 0)
                                   {
                                      endChar = -1;
                                   }
                                  Str_n.copyFromStr(slot_s, Str_n.substr(name, dotIndex + 1,(Str_n.length(name,Sys.context)) - dotIndex-1+endChar, Sys.context), slotMax, Sys.context);
                              }
                                 strArray temStrSet  = (strArray)Str_n.split(slot_s,43, Sys.context);

                                for (int nameIndex  = 0; (nameIndex >= temStrSet.getSize() ? 0 : 1)!= 0; nameIndex++)
                                {
                                      StrRef slotName = temStrSet.getStr(nameIndex);
                                      int len = Str_n.length(slotName,Sys.context);
                                      if ((Str_n.get(slotName, len - 1,Sys.context) == 126 ? 1 : 0)!= 0)
                                      {
                                           if (((verifySingle(curComp,KitConst.str17,Str_n.substr(temStrSet.getStr(nameIndex), 0, len-1, Sys.context), isDataError)) ^ 1)!= 0)
                                           {
                                              isDataError  &= 0;
                                            }
                                      }
                                      else
                                      {
                                           if (((verifySingle(curComp,KitConst.str17,slotName, isDataError)) ^ 1)!= 0)
                                           {
                                              isDataError  &= 0;
                                            }

                                      }

                                }

                               Str_n.clear(curPath, Sys.context);
                              }
                              else
                              {
                                // The named child must exist under the current component, else
                                // error 2 quoting the path so far.
                                Component temp_curComp =  curComp.lookupByName(component_name);

                                if (((temp_curComp == null ? 0 : 1) ^ 1)!= 0)
                                  {
                                      setErrorData(2, Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),  component_name, Sys.context), KitConst.str4, KitConst.str4, slot_s, KitConst.str4, isDataError);
                                      isDataError  &= 0;
                                  }
                                  else
                                  {
                                      if ((dotIndex == -1 ? 0 : 1)!= 0)
                                      {
                                        int endChar = 0;
                                        if ((Str_n.get(name,(Str_n.length(name,Sys.context)) - 1, Sys.context) == 126 ? 1 : 0)!= 0)
                                          {
                                              endChar = -1;
                                          }

                                          Str_n.copyFromStr(slot_s, Str_n.substr(name, dotIndex + 1, (Str_n.length(name,Sys.context)) - dotIndex-1+endChar, Sys.context), slotMax, Sys.context);
                                       }
                                  strArray pathNameSet   = (strArray)Str_n.split(slot_s,43, Sys.context);

                                  for (int nameIndex  = 0; (nameIndex >= pathNameSet.getSize() ? 0 : 1)!= 0; nameIndex++)
                                     {
                                        StrRef slotName = pathNameSet.getStr(nameIndex);
                                        int len = Str_n.length(slotName,Sys.context);
                                        if ((Str_n.get(slotName, len - 1,Sys.context) == 126 ? 1 : 0)!= 0)
                                        {
                                              StrRef type = Str_n.substr(pathNameSet.getStr(nameIndex), 0, len-1, Sys.context);
                                              if (((verifySingle(temp_curComp, temp_curComp.name, type, isDataError)) ^ 1)!= 0)
                                               {
                                              isDataError  &= 0;
                                                }
                                                }
                                                else
                                                {
                                                   if (((verifySingle(temp_curComp,temp_curComp.name,slotName, isDataError)) ^ 1)!= 0)
                                                   {
                                                      isDataError  &= 0;
                                                    }
                                                }
                                       }
                                       Str_n.clear(curPath, Sys.context);
                                  }
                           }
                         }
                          // The target part ends this segment, so any parts after it are ignored.
                          Str_n.clear(curPath, Sys.context);
                          break;
                      }
                      // Reached only after a lookup failed earlier in this segment: the walk
                      // restarts at the root and checking goes on with the next part.
                      isPathOutOfScope = 0;
                      curComp = Sys.app;
                      Str_n.clear(curPath, Sys.context);
                    }
                      else if ((temIndex == temp.getSize() - 1 ? 1 : 0)!= 0)
                      {
                        // A plain last part is checked as a component: str17 goes to verifySingle,
                        // any other name must be a child of curComp, else error 2.
                        if ((isPathOutOfScope ^ 1)!= 0)
                        {
                            if (Str_n.equals(temp.getStr(temIndex),KitConst.str17, Sys.context) != 0)
                            {
                                if (((verifySingle(curComp, KitConst.str17, KitConst.str17, isDataError)) ^ 1)!= 0)
                                {
                                 isDataError &= 0;
                                }
                            }
                            else
                            {

                              Component temp_curComp = curComp.lookupByName( temp.getStr(temIndex));
                              Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),temp.getStr(temIndex), Sys.context);
                              if (((temp_curComp == null ? 0 : 1) ^ 1)!= 0)
                              {
                                setErrorData(2,curPath,KitConst.str4,KitConst.str4,KitConst.str17,KitConst.str4, isDataError);
                                isDataError  &= 0;
                              }

                            }
                         }
                          Str_n.clear(curPath, Sys.context);
                          break;

                      }
                      else
                      {
                          // After a failed lookup, further middle parts are skipped, so one
                          // missing component is reported only once.
                          if (isPathOutOfScope  != 0)
                          {
                              curComp  = Sys.app;
                              Str_n.clear(curPath, Sys.context);
                          }
                          else
                            {

                              // Steps into the named child; if it is missing, error 2 is written
                              // and the walk is marked out of scope.
                              curComp = curComp.lookupByName( temp.getStr(temIndex));
                              Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context), temp.getStr(temIndex), Sys.context);
                             if (((curComp == null ? 0 : 1) ^ 1)!= 0)
                              {
                                setErrorData(2,curPath, KitConst.str4,KitConst.str4,KitConst.str17,KitConst.str4, isDataError);
                                isPathOutOfScope = 1;
                                isDataError  &= 0;
                                curComp  = Sys.app;
                                Str_n.clear(curPath, Sys.context);
                                }
                          }
                        }
                }
          }
  }

	return isDataError;
}

/**
 * Checks that slot name exists for the given component and returns 1, or writes one error entry
 * and returns 0. It never changes the caller's flag; isDataError only tells setErrorData whether a
 * comma goes before the entry.
 */
public byte verifySingle(Component comp, StrRef comp_name, StrRef name, byte isDataError)
{
	// When the component name is str17 the slot may be on any child: a name of str17 passes at
	// once, any other name must be found on at least one child's type.
	if (Str_n.equals(comp_name, KitConst.str17, Sys.context)!= 0)
    {
      if ((Str_n.equals(name, KitConst.str17, Sys.context))!= 0)
      {
        return 1;
      }
      byte boolValue = 0;
      // Children are chained by ids: the first comes from children and the rest from nextSibling,
      // each masked to 16 bits and resolved through Sys.app.lookup until null; the loop does not
      // stop at the first match.
      Component tem =  Sys.app.lookup(comp.children & 65535);
      while (( tem == null ? 0 : 1 ) != 0)
      {
          if (((Str_n.equals(name, KitConst.str17, Sys.context)) ^ 1)!= 0)
           {
            if ((tem.type.findSlot(name) == null ? 0 : 1)!= 0)
            {
                boolValue = 1;
            }
           }
           tem =  Sys.app.lookup(tem.nextSibling & 65535);
       }

      if ((boolValue ^ 1)!= 0)
      {
              setErrorData(3, Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),  KitConst.str17, Sys.context), KitConst.str4, KitConst.str4, name, KitConst.str4,isDataError);
              changed(KitConst.slotcptService_status);
              return 0;
      }
    }
    else
    {
        // A missing component gives error 2; a named slot its type lacks gives error 3, while a
        // name of str17 always passes.
        if (((comp == null ? 0 : 1)^1)!= 0)
            {
              setErrorData(2, Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),  comp_name, Sys.context), KitConst.str4, KitConst.str4, name, KitConst.str4, isDataError);

            return 0;


            }
           else
           {

              if (((Str_n.equals(name, KitConst.str17, Sys.context) ^ 1)!= 0) && ((comp.type.findSlot( name) == null ? 0 : 1) ^ 1)!= 0)
              {
                setErrorData(3, Str_n.concat(Str_n.concat(curPath,KitConst.str19, Sys.context),  comp.name, Sys.context), KitConst.str4, KitConst.str4, name, KitConst.str4, isDataError);

            return 0;
              }
          }
    }

	return 1;
}

/**
 * Returns 1 when a path part names a target instead of a component to step into: it contains '.',
 * ends in '~' (126), or equals str4. "a.b" gives 1 and "a" gives 0.
 */
public byte isPoint(StrRef name)
{
	int tem2, tem3;
  	if ((Str_n.indexOf( name, '.', 0, Sys.context)  != -1 ? 1 : 0) != 0)
      {
          tem2 = 1;
      }
      else
      {
            tem2 = 0;
      }
     if ((Str_n.get(name,(Str_n.length(name,Sys.context)) - 1, Sys.context) == 126 ? 1 : 0)!= 0)
      {
          tem3 = 1;
      }
     else
     {
          tem3 = 0;
     }

    byte done = Str_n.equals(name,KitConst.str4, Sys.context);
    if ((tem2 | tem3 | done) != 0)
    {
      return 1;
    }
    return 0;
}

/**
 * Appends one error object to the array opened by verifyRequest: a code after str20, slashName
 * quoted after str21, and after str23 a message chosen by the code. A comma goes first when
 * isDataError is already 0, which means an earlier entry exists. Only some arguments are used per
 * code: the fourth for codes 3 and 7, slotName for 5, compName for 6, expType for 7 and 10.
 */
public void setErrorData(int errorCode, StrRef slashName, StrRef slotName, StrRef compName, StrRef slotType, StrRef expType, byte isDataError)
{
	if ((isDataError ^ 1)!= 0)
    {
      out.write(44);
    }
    initObject();
    out.print(KitConst.str20);
    out.printInt(errorCode);
    nextItem();
    out.print(KitConst.str21);
    out.print(KitConst.str22);
    out.print(slashName);
    out.print(KitConst.str22);
    nextItem();
    out.print(KitConst.str23);
    // The codes used in this class are 1 query header, 2 missing component, 3 missing slot, 4 and
    // 5 unsupported mode, 7 type mismatch, 8 not a property, 9 not an action, 10 bad value, 99
    // version and 98 checksum. Any other code leaves the message empty.
    if ((errorCode == 1 ? 1 : 0)!= 0)
    {
      out.print(KitConst.str24);
    }
    else if ((errorCode == 2 ? 1 : 0)!= 0)
    {
      out.print(KitConst.str25);
    }
    else if ((errorCode == 3 ? 1 : 0)!= 0)
    {
      out.print(KitConst.str26).print(slotType).print(KitConst.str27);
    }
    else if ((errorCode == 4 ? 1 : 0)!= 0)
    {
      out.print(KitConst.str28);
    }
    else if ((errorCode == 5 ? 1 : 0)!= 0)
    {
      out.print(KitConst.str29).print(slotName).print(KitConst.str27);
    }
    else if ((errorCode == 6 ? 1 : 0)!= 0)
    {
      out.print(KitConst.str30).print(compName).print(KitConst.str31);
    }
    else if ((errorCode == 7 ? 1 : 0)!= 0)
    {
      out.print(KitConst.str32);
      // The type pair, written as slot type '/' expected type, is left out when the slot type text
      // is empty.
      if ((Str_n.length(slotType, Sys.context) > 0 ? 1 : 0)!= 0)
      {
        out.print(slotType);
        out.write(47);
        out.print(expType);
      }
      out.print(KitConst.str22);
    }
    else if ((errorCode == 8 ? 1 : 0)!= 0)
    {
      out.print(KitConst.str33);
    }
    else if ((errorCode == 9 ? 1 : 0)!= 0)
    {
      out.print(KitConst.str34);
    }
    else if ((errorCode == 10 ? 1 : 0)!= 0)
    {
      // The rejected value is read from wValue, not from an argument, so it must still hold the
      // value being checked.
      out.print(KitConst.str35).print(Buf_n.toStr(wValue, Sys.context)).print(KitConst.str36).print(expType).print(KitConst.str37).nl();


    }
    else if ((errorCode == 99 ? 1 : 0)!= 0)
    {
      out.print(KitConst.str38);
    }
    else if ((errorCode == 98 ? 1 : 0)!= 0)
    {
      out.print(KitConst.str39);
    }
    else if ((errorCode == 97 ? 1 : 0)!= 0)
    {
      // Code 97 echoes the raw command byte from the queue inside its message.
      out.print(KitConst.str40);
      out.write(queue.getCommand());
      out.print(KitConst.str41);
    }
    closeObject();
}

/**
 * Writes the reply body for commands 119 and 97: header, command, the object opened by initResp,
 * then the path, type and value that were used, each closed with str22. The object is left open;
 * setResponseData closes it.
 */
public void setResponseWriteAction(StrRef paths, StrRef type, StrRef value)
{
	setDataHeader();
  	out.write(queue.getCommand());
    initResp(queue.getCommand());
    out.print(KitConst.str42).print(paths);
    out.print(KitConst.str22);
    nextItem();
    out.print(KitConst.str43).print(type);
    out.print(KitConst.str22);
    nextItem();
    out.print(KitConst.str44).print(value);
    out.print(KitConst.str22);
}

/**
 * Builds the success reply for the queued request, which verifyRequest has already passed. Command
 * 114 streams the requested components and slots, sending a datagram whenever a target is written
 * and adding each to crcSum and packetLen; 119 sets a property and 97 invokes an action, each
 * leaving one short reply in outPacket.
 */
public void setResponseData()
{
	BufInStream s = queue.getPStream();
  s.rewind();
  // Skipping 6 bytes passes the four fixed bytes, the version and the sequence, so the next byte
  // is the command and the two after it a big-endian length.
  s.skip(6);

    int temp = s.read();
    int len = ((s.read() & 255) << 8) | s.read();


    // boolVal marks a segment walked in the accepted path mode; boolValue stays 1 until the first
    // item is written, so later items get a comma first.
    byte boolVal = 0;
    byte boolValue = 1;

  if ((temp == 114 ? 1 : 0)!= 0)
  {

    // The query is split at '~' again, because the check in verifyQuery left no result behind.
    strArr.copyFromStrArray((strArray)Str_n.split(s.readStrInPlace(strQuery), 126, Sys.context));
    setDataHeader();
    out.write(temp);
    initResp(temp);
    Str_n.clear(curPath, Sys.context);
    // curPath starts as str19 and gains each descended component name plus str19, giving the
    // prefix printed in every path field.
    Str_n.concat(curPath,KitConst.str19, Sys.context);
    boolVal = 1;
    boolValue = 1;

    initArray();

    for (int strIndex = 0; (strIndex >= strArr.getSize() ? 0 : 1) != 0; strIndex++)
    {
      strArray strArrT  = (strArray)Str_n.split(strArr.getStr(strIndex),47, Sys.context);
      int nameIndex = 1;

      if ((strIndex == 0 ? 1 : 0)!= 0)
        {

        // Only the first segment sets the mode, from part 2; later segments reuse it. The part
        // count was already checked by verifyQuery.
        if (Str_n.equals( strArrT.getStr(2), KitConst.str15, Sys.context) != 0)
        {
            boolVal = 1;
        }
        else
        {
            boolVal = 0;
        }
         nameIndex  = 3;
        }

    if ((boolVal)!= 0)
    {
        Str_n.copyFromStr(slot_s, KitConst.str17, slotMax, Sys.context);
        Component curCompt  = Sys.app;
        for (int strArrIndex = nameIndex; (strArrIndex >= strArrT.getSize() ? 0 : 1) != 0; strArrIndex++)
        {
          // A target part writes its data and then flushes; the flush and break below run even for
          // parts equal to str4 or str18, which write nothing.
          if ((isPoint(strArrT.getStr(strArrIndex))) != 0)
          {
            if ((boolValue)!= 0)
            {
              boolValue = 0;
            }
            else
            {
                nextItem();
            }

            StrRef strRT = strArrT.getStr(strArrIndex);

            if (Str_n.equals(strRT,KitConst.str4, Sys.context) == 0 && Str_n.equals(strRT, KitConst.str18, Sys.context) == 0)
            {
              int indexOf = Str_n.indexOf( strRT, '.', 0, Sys.context);
              StrRef temStr;

              if ((indexOf == -1 ? 1 : 0)!= 0)
              { int endChar;
                if ((Str_n.get(strRT,(Str_n.length(strRT,Sys.context)) - 1, Sys.context) == 126 ? 1 : 0)!= 0)
                  {
                      endChar = -1;
                  }
                  else
                  {
                      endChar = 0;
                  }

                // A trailing '~' is dropped from the name; without a '.', slot_s goes back to
                // str17, meaning the whole component is written.
                temStr = Str_n.substr(strRT, 0,(Str_n.length(strRT,Sys.context)) + endChar, Sys.context);
                Str_n.copyFromStr(slot_s, KitConst.str17, slotMax, Sys.context);
              }
              else
              {
                  temStr = Str_n.substr(strRT, 0, indexOf, Sys.context);
              }

              if (Str_n.equals(temStr,KitConst.str4, Sys.context) != 0)
              {
                if ((indexOf == -1 ? 0 : 1)!= 0)
                { int endChar;
                    if ((Str_n.get(strRT,(Str_n.length(strRT,Sys.context)) - 1, Sys.context) == 126 ? 1 : 0)!= 0)
                      {
                          endChar = -1;
                      }
                      else
                      {
                          endChar = 0;
                      }
                      StrRef temStr2 = Str_n.substr(strRT, indexOf + 1, (Str_n.length(strRT,Sys.context)) - indexOf-1+endChar, Sys.context);
                      Str_n.copyFromStr(slot_s, temStr2, slotMax, Sys.context);
                }
                // Component str4 is the current component: with slot_s str17 it is written whole
                // under its own path; otherwise only the named slots are written.
                if ((curCompt == null ? 0 : 1)!= 0)
                {
                    if ((Str_n.equals(slot_s, KitConst.str17, Sys.context) != 0))
                    {
                        writeComp(curCompt, (byte) 1);
                    }
                    else
                    {
                      strArray name_strArr  = (strArray)Str_n.split(slot_s,43, Sys.context);
                      initObject();
                      out.print(KitConst.str42).print(curPath);
                          // When the target is the first walked part, curPath holds only the root
                          // str19, so the quote is appended instead of overwriting.
                          if ((strArrIndex == nameIndex ? 1 : 0) != 0)
                          {
                              out.print(KitConst.str22);
                          }
                          else
                          {
                            // replace the trailing path separator with the closing quote
                            outPacket.bytes[(outPacket.size & 65535) - 1] = 34;
                          }
                          nextItem();
                          out.print(KitConst.str45);
                          initArray();

                          // entered puts commas between slots only; names not found on the type
                          // are skipped without a message.
                          byte entered = 1;
                          for (int slotIndex = 0; (slotIndex >= name_strArr.getSize() ? 0 : 1) != 0; slotIndex++)
                          {
                            StrRef name = name_strArr.getStr(slotIndex);
                            int nameLen = Str_n.length(name,Sys.context);
                            if ((Str_n.get(name, nameLen - 1,Sys.context) == 126 ? 1 : 0)!= 0)
                            {
                              name = Str_n.substr(name_strArr.getStr(slotIndex), 0, nameLen-1, Sys.context);
                            }
                            Slot temSlot = curCompt.type.findSlot(name);

                         	if ((temSlot == null  ? 0 : 1)!= 0)
                            {
                              if (((entered )!= 0))
                              {
                                  entered = 0;
                              }
                              else
                              {
                                  nextItem();
                              }
                                writeSlot(curCompt, temSlot);
                           }
                         }
                      closeArray();
                      closeObject();
                     }
                 }
              }
              else
              {

                  // Component str17 means every child of the current component, written once per
                  // slot name in slot_s; each writeAllComp call sends its own datagrams.
                  if ((Str_n.equals(temStr, KitConst.str17, Sys.context) != 0))
                {
                    if ((indexOf == -1 ? 0 : 1)!= 0)
                    { int endChar;
                      if ((Str_n.get(strRT,(Str_n.length(strRT,Sys.context)) - 1, Sys.context) == 126 ? 1 : 0)!= 0)
                        {
                            endChar = -1;
                        }
                        else
                        {
                            endChar = 0;
                        }
                        StrRef intemS = (Str_n.substr(strRT, indexOf + 1, (Str_n.length(strRT,Sys.context)) - indexOf-1+endChar, Sys.context) );
                        Str_n.copyFromStr(slot_s, intemS, slotMax, Sys.context);
                    }

                    strArray name_strArr  = (strArray)Str_n.split(slot_s,43, Sys.context);

                    for (int slotIndex = 0; (slotIndex >= name_strArr.getSize() ? 0 : 1) != 0; slotIndex++)
                      {
                        StrRef name = name_strArr.getStr(slotIndex);
                        int nameLen = Str_n.length(name,Sys.context);
                        if ((Str_n.get(name, nameLen - 1,Sys.context) == 126 ? 1 : 0)!= 0)
                        {
                            StrRef slot = Str_n.substr(name_strArr.getStr(slotIndex), 0, nameLen-1, Sys.context);
                            writeAllComp(curCompt, slot);
                        }
                    else
                        {
                            writeAllComp(curCompt, name);
                        }
                    }
               }
              else
              {
                  // Any other name is looked up as a child; if the lookup fails, nothing is
                  // written for this target.
                  Component temComp = curCompt.lookupByName(temStr);
                  if ((indexOf == -1 ? 0 : 1)!= 0)
                  {
                  int endChar;
                      if ((Str_n.get(strRT,(Str_n.length(strRT,Sys.context)) - 1, Sys.context) == 126 ? 1 : 0)!= 0)
                        {
                            endChar = -1;
                        }
                      else
                        {
                            endChar = 0;
                        }
                      StrRef temp_slot = (Str_n.substr(strRT, indexOf + 1, (Str_n.length(strRT,Sys.context)) - indexOf-1+endChar, Sys.context));
                      Str_n.copyFromStr(slot_s, temp_slot, slotMax, Sys.context);
                 }

                  if ((temComp == null ? 0 : 1)!= 0)
                  {
                    if ((Str_n.equals(slot_s, KitConst.str17, Sys.context) != 0))
                    {
                        writeComp(temComp, (byte) 0);
                   }
                   else
                   {
                      strArray name_strArr  = (strArray)Str_n.split(slot_s,43, Sys.context);

                      initObject();
                      out.print(KitConst.str42).print(curPath).print(temComp.name);
                      out.print(KitConst.str22);
                      nextItem();
                      out.print(KitConst.str45);
                      initArray();
                      byte entered = 1;

                        for (int slotIndex = 0; (slotIndex >= name_strArr.getSize() ? 0 : 1) != 0; slotIndex++)
                           {
                              if ((( entered )!= 0))
                              { entered = 0;

                              }
                              else
                              {

                                  nextItem();
                              }
	                          Slot temp_slots;

                        	StrRef name = name_strArr.getStr(slotIndex);

                          int nameLen = Str_n.length(name,Sys.context);
                            if ((Str_n.get(name, nameLen - 1,Sys.context) == 126 ? 1 : 0)!= 0)
                            {
                              StrRef temp_slot = Str_n.substr(name_strArr.getStr(slotIndex), 0, nameLen-1, Sys.context);
                              temp_slots = temComp.type.findSlot(temp_slot);
                            }
                            else
                            {
                              temp_slots = temComp.type.findSlot(name);
                            }

	                          if ((temp_slots == null  ? 0 : 1)!= 0)
	                            {
                                  writeSlot(temComp, temp_slots);
	                             }
	                           }
	                        closeArray();
	                          closeObject();
	                        }
                          }
                      }
                  }
               }
            else
            {
                writeComp(curCompt, (byte) 1);
            }

              // Before sending, the chunk's bytes join crcSum and its size joins packetLen;
              // outPacket is then cleared and curPath reset, so the trailer that ProcessResponse
              // adds covers the whole streamed reply.
              for (int index = 0; (index >= (outPacket.size & 65535) ? 0 : 1) != 0; index++)
              {
                crcSum += outPacket.bytes[index] & 255;
                crcSum &= 65535;//assures that all bits above this are 0s
              }
            packetLen += outPacket.size & 65535;

            send(queue.getPort(), Buf_n.toStr(queue.getIp(), Sys.context));

            cptUtil.clearbuff(outPacket);
            outPacket.clear();
            Str_n.clear(curPath, Sys.context);
            Str_n.concat(curPath,KitConst.str19, Sys.context);
            break;
          }
              // A plain last part writes one component: str17 writes all children, any other name
              // the child it names.
              if ((strArrIndex == strArrT.getSize() - 1 ? 1 : 0) != 0)
              {
                if ((boolValue)!= 0)
                    {
                        boolValue = 0;
                    }
                    else
                    {
                        nextItem();
                    }

                    if ((Str_n.equals(strArrT.getStr(strArrIndex),KitConst.str17, Sys.context) != 0))
                    {
                        writeAllComp(curCompt, KitConst.str17);
                    }
                    else
                    {
                       // The lookup result goes straight to writeComp; verifyQuery has already
                       // made sure this child exists.
                       writeComp(curCompt.lookupByName( strArrT.getStr(strArrIndex)), (byte) 0);
                    }

                for (int index = 0; (index >= (outPacket.size & 65535) ? 0 : 1) != 0; index++)
                  {
                    crcSum += outPacket.bytes[index] & 255;
                    crcSum &= 65535;
                  }
                packetLen += outPacket.size & 65535;
                send(queue.getPort(), Buf_n.toStr(queue.getIp(), Sys.context));
                cptUtil.clearbuff(outPacket);
                outPacket.clear();
                Str_n.clear(curPath, Sys.context);
                Str_n.concat(curPath,KitConst.str19, Sys.context);
                break;
              }
                  // A middle part steps into its child and extends curPath: after walking "a" then
                  // "b", curPath is str19, "a", str19, "b", str19.
                  curCompt = curCompt.lookupByName(strArrT.getStr(strArrIndex));
                  Str_n.concat(curPath, strArrT.getStr(strArrIndex), Sys.context);
                  Str_n.concat(curPath,KitConst.str19, Sys.context);
        }
        }
    }

  // Closes the array opened before the walk, now in the cleared buffer that becomes the final
  // packet.
  closeArray();
  packetLen += 0;
  }
  else if ((temp == 119 ? 1 : 0)!= 0)
  {
    // The stream is already past the header and length bytes, so the same field parsing as in
    // verifyRequest begins here.
    Str_n.clear(curPath, Sys.context);

    StrRef ref = s.readStrInPlace(strQuery);
    while((ref == null ? 0 : 1) != 0)
    {
      Str_n.clear(strQuery, Sys.context);
                Str_n.copyFromStr(strQuery, ref, 128, Sys.context);
                ref = Str_n.trim(strQuery, Sys.context);
      int colon;
      if (Str_n.startsWith(ref, KitConst.str5,Sys.context) != 0)
      {
        colon  = Str_n.indexOf( ref, ':', 0, Sys.context);
        Str_n.clear(wPath, Sys.context);
        Str_n.copyFromStr(wPath, Str_n.substr(ref,colon+1,Str_n.length(ref,Sys.context)-(colon+1),Sys.context),128, Sys.context);
      }
      else if (Str_n.startsWith(ref, KitConst.str6,Sys.context) != 0)
      {
        colon  = Str_n.indexOf( ref, ':', 0, Sys.context);
        Str_n.clear(wType, Sys.context);
        Str_n.copyFromStr(wType , Str_n.substr(ref,colon+1,Str_n.length(ref,Sys.context)-(colon+1),Sys.context),16, Sys.context);
      }
      else if (Str_n.startsWith(ref, KitConst.str7,Sys.context) != 0)
      {
        colon  = Str_n.indexOf( ref, ':', 0, Sys.context);
        wValue.clear();
        wValue.copyFromStr(Str_n.substr(ref, colon + 1, Str_n.length(ref,Sys.context)-(colon+1),Sys.context));
      }

      ref  = s.readStrInPlace(strQuery);
    }

    Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context),128, Sys.context);
    Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context),16, Sys.context);

    wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));

    // getSlotFromPath moves writeParent to the component that owns the slot; slot is not null here
    // because verifyRequest rejected unknown paths before this method ran.
    writeParent = Sys.app;
    Slot slot = getSlotFromPath(wPath,writeParent);

     if ((isType(slot, wType))!= 0 )
      {
        // The setter is chosen from the requested wType, which isType has just matched against the
        // slot type.
        if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0 || Str_n.equals(wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0 || Str_n.equals(wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
        {
            writeParent.setInt(slot, Str_n.parseInteger((Buf_n.toStr(wValue, Sys.context)), Sys.context));
        }
        else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0)
        {
             writeParent.setLong(slot, Str_n.parseLong((Buf_n.toStr(wValue, Sys.context)), Sys.context));
        }
        else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0)
        {
            // str8 and str9 both store NaN for float and double slots.
            if (Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str8, Sys.context) != 0 || Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str9, Sys.context) != 0)
            {
                writeParent.setFloat(slot, Float.NaN);
            }
            else
            {
                writeParent.setFloat(slot, Str_n.parseFloat((Buf_n.toStr(wValue, Sys.context)), Sys.context));
            }
        }
        else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0)
        {

            if (Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str8, Sys.context) != 0 || Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str9, Sys.context) != 0)
            {
                writeParent.setDouble(slot, Double.NaN);
            }
            else
            {
                writeParent.setDouble(slot, Str_n.parseDouble((Buf_n.toStr(wValue, Sys.context)), Sys.context));
            }

        }
        else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0)
        {
            StrRef lower = Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context);
            // Bool values map str9 or str8 to 2, str10 to 1 and everything else, str11 included,
            // to 0; writeSlot reads them back the same way.
            if (Str_n.equals(lower, KitConst.str9, Sys.context) != 0 || Str_n.equals(lower, KitConst.str8, Sys.context) != 0)
            {
                writeParent.setBool(slot, (byte)2);
            }
            else if ((Str_n.equals(lower, KitConst.str10, Sys.context) != 0 ? 1 : 0)!= 0 )
            {
                writeParent.setBool(slot, (byte)1);
            }
            else
            {
                writeParent.setBool(slot, (byte)0);
            }
        }
        else if  ((Str_n.equals(wType, KitConst.str46, Sys.context) != 0 || Str_n.equals(wType, KitConst.str47, Sys.context) != 0 || Str_n.equals(wType, KitConst.str48, Sys.context) != 0))
        {
              // Text Buf slots take the value as it is; other Buf slots get hex-decoded bytes
              // through writeHexStr. Only this branch calls changed() here.
              if (((slot.isAsStr()))!= 0)
              {
                    ((Buf)Component_n.getBuf(writeParent, slot, Sys.context)).copyFromStr(Buf_n.toStr(wValue, Sys.context));
              }
              else
              {
                    writeHexStr(writeParent, slot);
              }
            writeParent.changed(slot);
        }
    }
       setResponseWriteAction(wPath, wType, Buf_n.toStr(wValue, Sys.context));
       // packetLen is the buffer size minus the 7-byte prefix plus 6 trailer bytes: a 60-byte
       // buffer here gives 59.
       packetLen = ((outPacket.size & 65535) - 7 +2+2+2);
  }
  else if ((temp == 97 ? 1 : 0)!= 0)
  {
  	Str_n.clear(curPath, Sys.context);

    StrRef ref = s.readStrInPlace(strQuery);
    while((ref == null ? 0 : 1) != 0)
    {
      Str_n.clear(strQuery, Sys.context);
                Str_n.copyFromStr(strQuery, ref, 128, Sys.context);
                ref = Str_n.trim(strQuery, Sys.context);
      int colon;
      if (Str_n.startsWith(ref, KitConst.str5,Sys.context) != 0)
      {
        colon  = Str_n.indexOf( ref, ':', 0, Sys.context);
        Str_n.clear(wPath, Sys.context);
        Str_n.copyFromStr(wPath, Str_n.substr(ref,colon+1,Str_n.length(ref,Sys.context)-(colon+1),Sys.context),128, Sys.context);
      }
      else if (Str_n.startsWith(ref, KitConst.str6,Sys.context) != 0)
      {
        colon  = Str_n.indexOf( ref, ':', 0, Sys.context);
        Str_n.clear(wType, Sys.context);
        Str_n.copyFromStr(wType , Str_n.substr(ref,colon+1,Str_n.length(ref,Sys.context)-(colon+1),Sys.context),16, Sys.context);
      }
      else if (Str_n.startsWith(ref, KitConst.str7,Sys.context) != 0)
      {
        colon  = Str_n.indexOf( ref, ':', 0, Sys.context);
        wValue.clear();
        wValue.copyFromStr(Str_n.substr(ref, colon + 1, Str_n.length(ref,Sys.context)-(colon+1),Sys.context));
      }

      ref  = s.readStrInPlace(strQuery);
    }

    Str_n.copyFromStr(wPath, Str_n.trim(wPath, Sys.context),128, Sys.context);
    Str_n.copyFromStr(wType, Str_n.trim(wType, Sys.context),16, Sys.context);

    wValue.copyFromStr(Str_n.trim(Buf_n.toStr(wValue, Sys.context), Sys.context));
        writeParent = Sys.app;
    Slot slot = getSlotFromPath(wPath,writeParent);

     if ((isType(slot, wType))!= 0 )
      {
        if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0 || Str_n.equals(wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0 || Str_n.equals(wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
        {
            // Same dispatch as the write branch, but the parsed value is passed to the action
            // through the matching invoke call.
            Component_n.invokeInt(writeParent, slot, Str_n.parseInteger((Buf_n.toStr(wValue, Sys.context)), Sys.context), Sys.context);
        }
        else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0)
        {
             Component_n.invokeLong(writeParent, slot, Str_n.parseLong((Buf_n.toStr(wValue, Sys.context)), Sys.context), Sys.context);
        }
        else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0)
        {
            if (Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str8, Sys.context) != 0 || Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str9, Sys.context) != 0)
            {
                Component_n.invokeFloat(writeParent, slot, Float.NaN, Sys.context);
            }
            else
            {
                Component_n.invokeFloat(writeParent, slot, Str_n.parseFloat((Buf_n.toStr(wValue, Sys.context)), Sys.context), Sys.context);
            }
        }
        else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0)
        {

            if (Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str8, Sys.context) != 0 || Str_n.equals(Buf_n.toStr(wValue, Sys.context),KitConst.str9, Sys.context) != 0)
            {
                Component_n.invokeDouble(writeParent, slot, Double.NaN, Sys.context);
            }
            else
            {
                Component_n.invokeDouble(writeParent, slot, Str_n.parseDouble((Buf_n.toStr(wValue, Sys.context)), Sys.context), Sys.context);
            }

        }
        else if (Str_n.equals(wType, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0)
        {

            StrRef lower = Str_n.toLowerStr(Buf_n.toStr(wValue, Sys.context), Sys.context);
            if (Str_n.equals(lower, KitConst.str9, Sys.context) != 0 || Str_n.equals(lower, KitConst.str8, Sys.context) != 0)
            {
                Component_n.invokeBool(writeParent, slot, (byte)2, Sys.context);
            }
            else if ((Str_n.equals(lower, KitConst.str10, Sys.context) != 0 ? 1 : 0)!= 0 )
            {
                Component_n.invokeBool(writeParent, slot, (byte)1, Sys.context);
            }
            else
            {
                Component_n.invokeBool(writeParent, slot, (byte)0, Sys.context);
            }
        }
        else if  ((Str_n.equals(wType, KitConst.str46, Sys.context) != 0 || Str_n.equals(wType, KitConst.str47, Sys.context) != 0 || Str_n.equals(wType, KitConst.str48, Sys.context) != 0))
        {
          if (((slot.isAsStr()))!= 0)
          {
              Component_n.invokeBuf(writeParent, slot, wValue, Sys.context);
          }
          else
          {
            // decode the hex digits after the two-character prefix into wValue
            StrRef tempStr = Buf_n.toStr(wValue, Sys.context);
            // The hex text after the two-char prefix is decoded in place: for digits "abc" the odd
            // count puts 0x0A in byte 0, then the pair "bc" gives 0xBC, so size becomes 2.
            tempStr = Str_n.substr(tempStr, 2, (wValue.size & 65535)-2, Sys.context);
            int tempLen = Str_n.length(tempStr, Sys.context);
            int allLen = (tempLen+1)/2;
            int even = ((tempLen % 2) != 0) ? 0 : 1;
            int bufPos = 0;
            int strPos = 0;
            wValue.clear();

            if (((even ^ 1)!= 0))
            {
              bufPos = 1;
              wValue.bytes[strPos++] = (byte)Sys.fromHexDigit(Str_n.get(tempStr, 0, Sys.context));
            }

            for (int i = bufPos; (i >= tempLen ? 0 : 1)!= 0; i = (i + 2))
            {
              wValue.bytes[strPos] = (byte)Sys.fromHexDigit(Str_n.get(tempStr, i, Sys.context));
              wValue.bytes[strPos] = (byte)(((wValue.bytes[strPos] & 255) << 4  | Sys.fromHexDigit(Str_n.get(tempStr, (i + 1), Sys.context))));
              strPos ++;
            }
            wValue.size = (short)strPos;
              Component_n.invokeBuf(writeParent, slot, wValue, Sys.context);
          }
        }
        else
        {
            // Any other type name, the void type included, invokes the action with no argument.
            Component_n.invokeVoid(writeParent, slot, Sys.context);
        }
    }
   setResponseWriteAction(wPath, wType, Buf_n.toStr(wValue, Sys.context));

       packetLen = ((outPacket.size & 65535) - 7 +2+2+2);
  }

  // Closes the object opened by initResp and ends the text with a zero byte, for every command.
  closeObject();
  out.write(0);
}

/**
 * Writes the six-byte header: four bytes from str49, then the version and the sequence number
 * echoed from the request. The "- 7" in the length math counts these six bytes plus the command
 * byte that follows.
 */
public void setDataHeader()
{
   out.writeBytes(Str_n.toBytes(KitConst.str49, Sys.context), 0, 4);
  out.write(queue.getVersion());
  out.write(queue.getReqSeq());
}

/**
 * 16-bit ones' complement of the byte sum: bytes 1 and 2 sum to 3, which gives 65532. The sum is
 * masked on each step, so it never grows past 16 bits.
 */
public int CRCchecksum(byte[] packet, int packetLen)
{
	int sum = 0;
  	for (int x = 0; (x >= packetLen ? 0 : 1) != 0; x = (x + 1))
  	{
    	sum = (sum + (packet[x] & 255)) &65535;
  	}
  	return sum ^ 65535;
}

/**
 * The last two bytes of the packet hold the checksum big-endian and are left out of the sum;
 * returns 1 on a match.
 */
public byte CRCverify(byte[] packet, int len)
{
	int runningSum = CRCchecksum(packet,len-2);
	int receivedSum  =  (((packet[len-2] & 255) & 65535) << 8) | ((packet[len-1] & 255) & 65535);
  	return receivedSum != runningSum ? (byte) 0 : (byte) 1;
}

/**
 * Opens the reply object and writes str50 and a comma; only command 114 also writes str51, the key
 * for its component list.
 */
public void initResp(int type)
{
	initObject();
    out.print(KitConst.str50);
    nextItem();
    if ((type == 114 ? 1 : 0)!= 0)
    {
      out.print(KitConst.str51);
      nextLine();
    }
}

/**
 * For each child of curCompt it writes either the whole component (strs equal to str17) or an
 * object with the child's path and the slots named in strs split at '+', then sends outPacket as
 * its own datagram after adding it to crcSum and packetLen. The opening '[' travels with the first
 * child and the comma before each later child starts the next datagram.
 */
public void writeAllComp(Component curCompt, StrRef strs)
{
	byte entered = 1;
  StrRef strR;
  initArray();
	for(Component tem = Sys.app.lookup(curCompt.children & 65535); (tem == null ? 0 : 1) != 0; tem = Sys.app.lookup(tem.nextSibling & 65535))
  {
    if (Str_n.equals(strs, KitConst.str17, Sys.context)!= 0)
    {
          if (entered != 0)
          {
            entered = 0;
          }
          else
          {
            nextItem();
          }
          writeComp(tem, (byte) 0);
    }
    else
    {
          if (entered != 0)
          {
            entered = 0;
          }
          else
          {
            nextItem();
          }
          strArray strsT  = (strArray)Str_n.split(strs,43, Sys.context);
          initObject();
          out.print(KitConst.str42).print(curPath).print(tem.name).print(KitConst.str22);
          nextItem();
          out.print(KitConst.str45);
          initArray();
          byte entered1 = 1;
          for (int strIndex = 0; (strIndex >= strsT.getSize() ? 0 : 1) != 0; strIndex++)
            {
                StrRef slotName;
                strR = strsT.getStr(strIndex);
                int len = Str_n.length(strR,Sys.context);
                if ((Str_n.get(strR, len - 1,Sys.context) == 126 ? 1 : 0)!= 0)
                {
                  slotName = Str_n.substr(strsT.getStr(strIndex), 0,len-1, Sys.context);
                }
                else
                {
                  slotName = strR;
                }
                Slot slot = tem.type.findSlot(slotName);


                if ((slot == null ? 0 : 1)!= 0)
                {
                  if ((( entered1 )!= 0))
                  {
                    entered1 = 0;
                  }
                  else
                  {
                    nextItem();
                  }
                  writeSlot(tem, slot);
                }
             }

            closeArray();
            closeObject();
        }
        // This flush sits inside the child loop, so every child costs one datagram; with no
        // children, '[' and ']' stay in outPacket for the caller.
        for (int index = 0; (index >= (outPacket.size & 65535) ? 0 : 1) != 0; index++)
          {
            crcSum += outPacket.bytes[index] & 255;
            crcSum &= 65535;
          }
        packetLen += (outPacket.size & 65535);
        send(queue.getPort(), Buf_n.toStr(queue.getIp(), Sys.context));
        cptUtil.clearbuff(outPacket);
        outPacket.clear();

      }
      closeArray();
}

/**
 * Writes a component object with its path and every slot. A nonzero value means the component is
 * the end of the walk, so curPath alone names it; 0 appends the child's name. Slots run from index
 * 1 to slotsLen minus 1, so slot 0 is never written.
 */
public void writeComp(Component curCompt, byte value)
{
	int slots_len =  curCompt.type.slotsLen & 255;
    initObject();
    if (value  !=  0)
    {

        out.print(KitConst.str42).print(curPath);
        // For the app itself curPath is only the root str19, so the quote is appended; other
        // components overwrite the trailing separator.
        if ((curCompt.type == teltaria.vm.sys.KitConst.typeApp ? 0 : 1)!= 0)
        {
            outPacket.bytes[(outPacket.size & 65535) - 1] = 34;
        }
        else
        {
            out.print(KitConst.str22);
        }
    }
    else
    {

        out.print(KitConst.str42).print(curPath).print(curCompt.name);
        out.print(KitConst.str22);
    }
    nextItem();
    out.print(KitConst.str52);
    nextLine();
    initArray();
    byte entered = 1;
        for (int slotsIndex = 1; (slotsIndex >= slots_len ? 0 : 1) != 0; slotsIndex++)
       {
            if ((( entered )!= 0))
            {
                entered = 0;
            }
            else
            {
                nextItem();
            }
            writeSlot(curCompt, curCompt.type.slots[slotsIndex]);
        }
        closeArray();
        closeObject();
}

/**
 * Writes one slot object: its name, its kind (prop or action) after str55, its type name and, for
 * properties and actions, a value after str44. A slot that is neither gets str55 with nothing
 * after it.
 */
public void writeSlot(Component curCompt, Slot slot)
{
	initObject();
    out.print(KitConst.str53).print(slot.name).print(KitConst.str54);
    nextLine();
    out.print(KitConst.str55);
    if (slot.isProp() != 0)
    {
        out.print(KitConst.str56).print(KitConst.str54);
    }
    else if (slot.isAction() != 0)
    {
        out.print(KitConst.str57).print(KitConst.str54);
    }
    nextLine();
    out.print(KitConst.str43).print(slot.type.name).print(KitConst.str54);
    nextLine();

    if (slot.isProp() != 0)
    {    byte tempBool;
                 // type id minus one: 0 bool, 1-3 integer types, 4 long, 5 float, 6 double, 7 Buf
                 switch ((slot.type.id & 255) - 1)
                    {
                        case 0:
                            out.print(KitConst.str44);
                            // A stored 2 prints as str9, any other nonzero as str10 and 0 as
                            // str11, the same mapping the write path uses.
                            tempBool = Component_n.getBool(curCompt, slot, Sys.context);
                            if (((tempBool == 2 ? 1 : 0)!= 0))
                            {
                                out.print(KitConst.str9);
                            }
                            else if (((tempBool )!= 0))
                            {
                                out.print(KitConst.str10);
                            }
                            else
                            {
                                out.print(KitConst.str11);
                            }
                            out.print(KitConst.str22);
                            break;


                        case 1:
                        case 2:
                        case 3:
                        	 out.print(KitConst.str44).printInt(Component_n.getInt(curCompt, slot, Sys.context));
                            out.print(KitConst.str22);
                            break;

                        case 4:
                            out.print(KitConst.str44).printLong(Component_n.getLong(curCompt, slot, Sys.context));
                            out.print(KitConst.str22);
                            break;

                        case 5:
                            out.print(KitConst.str44).printFloat(Component_n.getFloat(curCompt, slot, Sys.context));
                            out.print(KitConst.str22);
                            break;

                        case 6:
                            out.print(KitConst.str44).printDouble(Component_n.getDouble(curCompt, slot, Sys.context));
                            out.print(KitConst.str22);
                            break;

                        case 7:
                            out.print(KitConst.str44);
                            // Text Buf slots are printed escaped; other Buf slots print as hex
                            // with the str12 prefix, the form writeHexStr accepts back.
                            if (((slot.isAsStr())!= 0))
                            {
                                printStrEscape(out,(Buf)Component_n.getBuf(curCompt, slot, Sys.context));
                            }
                            else
                            {
                                printHexStr(out,(Buf)Component_n.getBuf(curCompt, slot, Sys.context));
                            }

                            out.print(KitConst.str22);
                            break;

                       // Any other type id prints str58 as the value.
                       default:
                            out.print(KitConst.str44).print(KitConst.str58);
                            out.print(KitConst.str22);
                            break;
                   }
                }
                else if (slot.isAction() != 0)
                {
                    // Actions have no stored value, so str9 is printed.
                    out.print(KitConst.str44).print(KitConst.str9);
                    out.print(KitConst.str22);
                }

   closeObject();

}

/**
 * Writes two spaces per level: x = 3 gives 6 spaces.
 */
public void wSpace(int x)
{
  for (int i = 0; (i >= (x*2) ? 0 : 1) != 0; i++)
          {
            out.write(32);
          }

}

/**
 * These helpers write single delimiters ({ } [ ] and ,) into out; nextLine writes nothing, so the
 * output never gets line breaks from it.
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
public void nextLine()
{
}
public void nextItem()
{
	out.write(44);
}

/**
 * Closes only an open socket, so a second call does nothing.
 */
public void closePort()
{
	if((socket.isClosed() ^ 1) != 0)
	UdpSocket_n.close(socket, Sys.context);

}

/**
 * Opens the socket only if it is closed, but always tries to bind to port afterwards. A failed
 * open sets status str59 and a failed bind sets str60 with portBinded 0; success sets str1 and
 * portBinded 1. Returns 1 only when bound.
 */
public byte openPort()
{
	if(socket.isClosed() != 0)
	    if((UdpSocket_n.open(socket, Sys.context) ^ 1) != 0)
	    {
                status.copyFromStr(KitConst.str59);
 				changed(KitConst.slotcptService_status);

                return 0;

	    }
  		if((UdpSocket_n.bind(socket,port, Sys.context) ^ 1) != 0)
   		{
            status.copyFromStr(KitConst.str60);

 			changed(KitConst.slotcptService_status);

            portBinded = 0;
            return 0;
  		}
        else
        {
        status.copyFromStr(KitConst.str1);

 			changed(KitConst.slotcptService_status);

            portBinded = 1;
            return 1;
        }
}

/**
 * Parses ipStr into destIp and sends outPacket there; it returns 0 without sending if the text
 * does not parse or the socket is closed.
 */
public byte send(int port, StrRef ipStr)
{
	if((destIp.parse(ipStr) ^ 1) != 0)
        return 0;

    if((socket.isClosed() ^ 1) != 0)
    {   destIp.set(destIp);
        datagramOut.addr = destIp;
        datagramOut.port = port;
	    return sendQuery();
    }
  return 0;
}

/**
 * The datagram points straight at outPacket's array and size, so callers clear outPacket only
 * after this returns; it returns 1 only when the send succeeded.
 */
public byte sendQuery()
{
	datagramOut.len = outPacket.size & 65535;
    datagramOut.buf = outPacket.bytes;
  if((UdpSocket_n.send(socket,datagramOut,Sys.context) ^ 1) != 0)
  {
    return 0;
  }
 return 1;
}

/**
 * len is set back to the 2048-byte capacity before each receive, because receive stores the
 * received length in it; returns 1 only for a bound, open socket that delivered at least one byte.
 */
public byte read()
{
	datagramIn.len = 2048;
    datagramIn.buf = inBytes;
  if((portBinded ^ 1) != 0 || socket.isClosed() != 0)
  {
    return 0;
  }

  if(UdpSocket_n.receive(socket,datagramIn, Sys.context) != 0)
  {
    if(datagramIn.len > 0)
    {
      return 1;
    }
  }

  return 0;
}

/**
 * Decodes the hex digits after the str12 prefix of wValue into the slot's own Buf. An odd count
 * puts the first digit alone in byte 0, so "1f2" gives 0x01 then 0xF2 with size 2. Decoding stops
 * when the buffer's array is full, dropping the rest; without the prefix the slot is left as it
 * was.
 */
public void writeHexStr(Component curCompt,Slot slot)
{
	if (Str_n.startsWith(Buf_n.toStr(wValue, Sys.context), KitConst.str12, Sys.context) != 0)
      {
        StrRef tempStr = Str_n.substr(Buf_n.toStr(wValue, Sys.context), 2, (wValue.size & 65535)-2, Sys.context);
        Buf dest = (Buf)Component_n.getBuf(curCompt, slot, Sys.context);

        int tempLen = Str_n.length(tempStr, Sys.context);
        int allLen = (tempLen+1)/2;
        int even = ((tempLen % 2) != 0) ? 0 : 1;
        int bufPos = 0;
        int strPos = 0;

        if (((even ^ 1)!= 0))
        {
          bufPos = 1;
          dest.bytes[strPos++] = (byte)Sys.fromHexDigit(Str_n.get(tempStr, 0, Sys.context));
        }


        for (int i = bufPos; (i >= tempLen ? 0 : 1)!= 0 && strPos < dest.bytes.length; i = (i + 2))
        {
          dest.bytes[strPos] = (byte)Sys.fromHexDigit(Str_n.get(tempStr, i, Sys.context));
          dest.bytes[strPos] = (byte)(((dest.bytes[strPos] & 255) << 4  | Sys.fromHexDigit(Str_n.get(tempStr, (i + 1), Sys.context))));
          strPos ++;
        }
        dest.size = (short)strPos;
      }

}

/**
 * Prints str12 and then each byte as two hex digits; when Sys_n.hexStr returns a single digit, as
 * for byte 10, str61 is printed in front.
 */
public void printHexStr(BufOutStream o,Buf src)
{
	StrRef hex = null;
    o.print(KitConst.str12);
    for (int i = 0; (i >= (src.size & 65535) ? 0 : 1)!= 0; i = i + 1)
    {
      hex = Sys_n.hexStr(src.bytes[i] & 255, Sys.context);
      if (((Str_n.length(hex, Sys.context) >= 2 ? 0 : 1)!= 0))
      {
          o.print(KitConst.str61);
      }

      o.print(hex);
	}

}

/**
 * Zero bytes are skipped and every other byte is escaped with writeEscape, so a 5-byte buffer
 * holding one zero prints four characters or their escapes.
 */
public void printStrEscape(BufOutStream o, Buf str)
{
	int endIndex = str.size & 65535;
    for (int i = 0; (i >= endIndex ? 0 : 1)!= 0; i = (i + 1))
    {
      if ((( (str.bytes[i] & 255) == 0 ? 0 : 1) )!= 0)
      {
          writeEscape(o, str.bytes[i] & 255);
      }
    }

}

/**
 * Carriage return, line feed, double quote and backslash are replaced by str62 to str65; every
 * other byte is written as it is.
 */
public void writeEscape(BufOutStream o, int c)
{
	if (c == 13 ? true : false)
    {
        o.print(KitConst.str62);
    }
    else if (c == 10 ? true : false)
    {
        o.print(KitConst.str63);
    }
    else if (c == 34 ? true : false)
    {
        o.print(KitConst.str64);
    }
    else if (c == 92 ? true : false)
    {
        o.print(KitConst.str65);
    }
    else
    {
        o.write(c);
    }

}

/**
 * Same mapping as writeEscape, but a character that needs no escape yields str4 and must be
 * written by the caller.
 */
public StrRef getEscape(int c)
{
	if (c == 13 ? true : false)
    {
        return KitConst.str62;
    }
    else if (c == 10 ? true : false)
    {
        return KitConst.str63;
    }
    else if (c == 34 ? true : false)
    {
        return KitConst.str64;
    }
    else if (c == 92 ? true : false)
    {
        return KitConst.str65;
    }
    else
    {
        return KitConst.str4;
    }
}

/**
 * Resolves a request path to a slot and moves writeParent to the component that owns it, which the
 * write and invoke code then uses. Parts 0 to 2 are the prefix verifyQuery checks, so the walk
 * starts at part 3. It returns null for a missing component or a path with no target part, leaving
 * writeParent on the last component reached.
 */
public Slot getSlotFromPath(StrRef wPath,Component curRoot)
{
	strArray parts;
     writeParent = curRoot;
    int slashStart = 3;
    int dot;
    StrRef compName;
    StrRef slotName;

     parts = (strArray)Str_n.split(wPath, 47, Sys.context);

    for (int i = slashStart; (i >= parts.getSize() ? 0 : 1)!= 0; i++)
    {
        StrRef tem3 = parts.getStr(i);

        // Every part walked is printed to Sys.out after str66.
        Sys.out.print(KitConst.str66).print(tem3).nl();

        // The first part isPoint accepts ends the walk: text before the '.' names a child unless
        // it equals str4, and text after it, minus a trailing '~', is the slot name. For parts x,
        // str14, str15, "a", "b.v" the result is slot "v" of child "b" of child "a".
        if ((isPoint(tem3))!= 0)
        {
            dot = Str_n.indexOf( tem3, '.', 0, Sys.context);

            compName = Str_n.substr(tem3,0,dot, Sys.context);
            if ((Str_n.equals(compName, KitConst.str4, Sys.context) ^ 1)!= 0)
            {
                writeParent = writeParent.lookupByName(compName);
                if (((writeParent == null ? 0 : 1) ^ 1) != 0)
                 {
                    return null;
                  }
            }
            int rm;
            if ((Str_n.get(tem3,(Str_n.length(tem3,Sys.context)) - 1, Sys.context) == 126 ? 1 : 0) != 0)
                {
                    rm = -1;
                }
                else
                {
                    rm = 0;
                }
            slotName = Str_n.substr(tem3, dot + 1,(Str_n.length(tem3,Sys.context)) - dot-1+rm, Sys.context);
            Slot temSlot = writeParent.type.findSlot(slotName);

             return temSlot; // can be null
         }
        else
        {
            writeParent = writeParent.lookupByName(tem3);
            if (((writeParent == null ? 0 : 1) ^ 1) != 0)
             {
              return null;
              }
        }
    }
    return null;
}

/**
 * Returns 1 when the requested type name fits the slot. The int, byte and short names match any of
 * those three types, so a short request fits an int slot; str46, str47 and str48 all match the Buf
 * type, and an unknown name gives 0.
 */
public byte isType(Slot slot, StrRef TypeObj)
{
	if (Str_n.equals(TypeObj, teltaria.vm.sys.KitConst.typeint.name, Sys.context) != 0 || Str_n.equals(TypeObj, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0 || Str_n.equals(TypeObj, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0)
    {
        return (slot.type == teltaria.vm.sys.KitConst.typeint || slot.type == teltaria.vm.sys.KitConst.typebyte || slot.type == teltaria.vm.sys.KitConst.typeshort) ? (byte) 1 : (byte) 0;
    }
    else if (Str_n.equals(TypeObj, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0)
    {
        return slot.type == teltaria.vm.sys.KitConst.typelong ? (byte) 1 : (byte) 0;
    }
    else if (Str_n.equals(TypeObj, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0)
    {
        return slot.type == teltaria.vm.sys.KitConst.typefloat ? (byte) 1 : (byte) 0;
    }
    else if (Str_n.equals(TypeObj, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0)
    {
        return slot.type == teltaria.vm.sys.KitConst.typedouble ? (byte) 1 : (byte) 0;
    }
    else if (Str_n.equals(TypeObj, teltaria.vm.sys.KitConst.typebool.name, Sys.context) != 0)
    {
        return slot.type == teltaria.vm.sys.KitConst.typebool ? (byte) 1 : (byte) 0;
    }
    else if (Str_n.equals(TypeObj, KitConst.str46, Sys.context) != 0 || Str_n.equals(TypeObj, KitConst.str47, Sys.context) != 0 || Str_n.equals(TypeObj, KitConst.str48, Sys.context) != 0)
    {
        return slot.type == teltaria.vm.sys.KitConst.typeBuf ? (byte) 1 : (byte) 0;
    }
    else if (Str_n.equals(TypeObj, teltaria.vm.sys.KitConst.typevoid.name, Sys.context) != 0)
    {
        return slot.type == teltaria.vm.sys.KitConst.typevoid ? (byte) 1 : (byte) 0;
    }
    else
    {
        return 0;
    }
}

/**
 * Sets defaults and capacities: port 1001, enabled, status str1, a 16-char client address and a
 * 4096-byte outPacket. out is bound to outPacket, so every write in this class lands in that one
 * buffer.
 */
public void _iInit()
{
	super._iInit();
	type = KitConst.typecptService;
	enabled = 1;
	status._iInit(64);
	status.copyFromStr(KitConst.str1);
	LastClientAddress._iInit(16);
	LastClientAddress.copyFromStr(KitConst.str4);
	port = 1001;
	Str_n._iInit(curPath,256, Sys.context);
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
	Str_n._iInit(wPath,128, Sys.context);
	Str_n._iInit(wType,16, Sys.context);
	wValue._iInit(128);
	strArr._iInit();
	Str_n._iInit(strQuery,128, Sys.context);
	crcSum = 0;
	packetLen = 0;
	slotMax = 1024;
	Str_n._iInit(slot_s,1024, Sys.context);
}

//////////////////////////////////////////////////////////////////////////
// Attributes
//////////////////////////////////////////////////////////////////////////

public Buf status = new Buf(); //Status of easyio Conversion Server Port
public Buf LastClientAddress = new Buf(); //Last Client IP address which made request to easyio Server
public int port; //UDP port number for easyio Server
public byte enabled; //Enables handling of incoming requests
public byte portBinded; //If port is Binded
public int bRatio;

/**
 * Path prefix printed in reply path fields; setResponseData resets it to str19 after each flush.
 */
public StrRef curPath = StrRef.make(256);
/**
 * Total reply length, built across every datagram of one reply and written in the trailer by
 * ProcessResponse.
 */
public int packetLen;
/**
 * Running 16-bit byte sum over every datagram of one reply; ProcessResponse folds and complements
 * it for the trailer.
 */
public int crcSum;

/**
 * Component that owns the slot last found by getSlotFromPath; the write and invoke code use it
 * right after that call.
 */
public Component writeParent;
//////////////////////////////////////////////////////////////////
//Port communication variables
//////////////////////////////////////////////////////////////////

public UdpSocket socket = new UdpSocket();

public UdpDatagram datagramOut = new UdpDatagram();
/**
 * 4096-byte buffer shared by every reply; it is cleared after each streamed send.
 */
public Buf outPacket = new Buf();
public BufOutStream out = new BufOutStream();

public UdpDatagram datagramIn = new UdpDatagram();
/**
 * Receive buffer of 2048 bytes; queue.push gets these bytes with the received length.
 */
public byte inBytes[] = new byte[2048];
public static int inBytesLen;
public static int version;

public IpAddr destIp = new IpAddr();

/**
 * Holds received requests between work() and execute(); ProcessResponse reads the head and pops
 * it.
 */
public queueStack queue = new queueStack();

/**
 * Path, type and value parsed from the latest write or invoke request; they keep their values
 * until a later request sets them again.
 */
public StrRef wPath = StrRef.make(128);
public StrRef wType = StrRef.make(16);
public Buf wValue = new Buf();

/**
 * Query segments split at '~', refilled by both verifyQuery and setResponseData.
 */
public strArray strArr = new strArray();

/**
 * Scratch string of up to 128 chars that request text is read into.
 */
public StrRef strQuery = StrRef.make(128);

public int slotMax; /*slot_s: max*/
/**
 * Slot list text of the current target part, capped at slotMax (1024) chars.
 */
public StrRef slot_s = StrRef.make(1024);
}
