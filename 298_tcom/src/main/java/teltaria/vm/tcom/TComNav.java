/*
 * Parses navigation and slot-listing requests from the service's input stream into a SendPacket
 * and writes the matching replies into the service's shared output stream. process picks a request
 * parser by the received command, and the parser stores the reply command, component id,
 * sub-command and sequence in the packet. send then picks a reply writer by that command, and each
 * writer begins with prepareResponse before service.send transmits. Paged replies keep their state
 * in the session (root component, child counters and queued NavPackets), so a request with a
 * nonzero sequence only continues what an earlier sequence 0 request set up.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Type;
import teltaria.vm.sys.Watch;

public class TComNav {
	// Constants
	static final int queueSize = 10;

/**
 * Only the low byte of rcvCmd is compared, and 0x63 + 11 is 0x6E. An unmatched command skips
 * parsing, so send then works from whatever cmd the packet already holds.
 */
public static void process(TComService service, TComSession session, SendPacket packet) {
	switch (packet.rcvCmd & 0xff) {
		case 0x63:
			getCompSlotReq(service, session, packet);
			break;

		case 0x63 + 11:
			getTreeNavReq(service, session, packet);
			break;
			
		default:
			break;
	}
	
	send(service, session, packet);
}

/**
 * The parsers set cmd to 0x43 or 0x4E (0x43 + 11), and 0x21 selects errorRes.
 */
public static void send(TComService service, TComSession session, SendPacket packet) {
	switch (packet.cmd & 0xff) {
		case 0x43:
			getCompSlotRes(service, session, packet);
			break;

		case 0x43 + 11:
			getTreeNavRes(service, session, packet);
			break;
			
		case 0x21:
			errorRes(service, session, packet); 			
			break;		
			
		default:
			break;
	}
	
	service.send(session);

	// The packet's age is reset only after service.send has run.
	packet.age = 0;
}

public static void errorRes(TComService service, TComSession session, SendPacket packet) {
	OutStream out = prepareResponse(service, session, packet);
	out.write(packet.cmd & 0xff);
	// refData must hold a StrRef here, or the cast throws ClassCastException.
	out.writeStr((StrRef) packet.refData); 
}

/**
 * Reads a 16-bit component id and a sub-command byte, then the fields that sub-command carries. An
 * unmatched sub-command leaves subCmd unchanged and seq unread, and getTreeNavRes then writes
 * nothing for it.
 */
public static void getTreeNavReq(TComService service, TComSession session, SendPacket packet) {
	int len;
	BufInStream in = service.in;
	packet.cmd = 0x4E;
	packet.id = (short)in.readU2();
	packet.subCmd = (byte)in.read();

	// lower-case request sub command is answered with its upper-case form
	switch(packet.subCmd & 0xff){
		case 0x74:
			packet.subCmd = (byte)0x54;
			packet.seq = (short)in.readU2();
			break;

		case 0x68:
			packet.subCmd = (byte)0x48;
			len = in.readU2();			
			// The length-prefixed bytes are truncated to the slot buffer, and the excess is read
			// and dropped so that seq is taken from the right offset. For example, len 20 with a
			// 16-byte buffer copies 16, skips 4, then reads seq.
			int copyLen = Math.min(len, packet.slot.bytes.length);
			in.readBytes(packet.slot.bytes,0,copyLen);
			for (int k = copyLen; k < len; ++k) in.read();
			packet.seq = (short)in.readU2();
			break;

		case 0x73:
			packet.subCmd = 0x53;
			packet.seq = (short)in.readU2();
			break;

		default:
			break;
	}
}

/**
 * For 0x48 and 0x53, sequence 0 rebuilds the session's NavPacket queue, and each later sequence
 * drains one queued packet through getNavTreeChild.
 */
public static void getTreeNavRes(TComService service, TComSession session, SendPacket packet) {
	// seq 0 starts a new request, any other value continues a previous one
	if(packet.subCmd == 0x54){
		if(packet.seq == 0)
			getTreeRoot(service, session, packet);
		else
			getTreeChild(service, session, packet);
	}else if(packet.subCmd == 0x48){
		if(packet.seq == 0)
			getHistoriesRes(service, session, packet);
		else 
			getNavTreeChild(service, session, packet);
	}else if(packet.subCmd == 0x53){
		if(packet.seq == 0)
			getScheduleRes(service, session, packet);
		else
			getNavTreeChild(service, session, packet);
	}
}

/**
 * Writes one text record per slot of the component, skipping the slot named by str26, then stores
 * the component as the session's paging root. The last byte is 1 when the root has children to
 * fetch with later 0x54 requests.
 */
public static void getTreeRoot(TComService service, TComSession session, SendPacket packet) {
	OutStream out = prepareResponse(service,session,packet);

	// init output
	out.write(packet.cmd & 0xff);
	out.writeI2(packet.id & 0xffff);
	out.write(packet.subCmd & 0xff);

	// lookup component with given id
	Component comp = Sys.app.lookup(packet.id & 0xffff);

	// if found lookup slots
	if(comp != null){
		Type type = comp.type;
		for (int i=0; i<(type.slotsLen & 0xff); ++i)
		{
			Slot slot = type.slots[i];

			if (Str_n.equals(slot.name, KitConst.str26, Sys.context) != 0) continue;

			if (slot.isProp () != 0)
			{
				out.print (KitConst.str27).print (slot.name);
				out.print (KitConst.str28).printInt (comp.id & 0xffff);
				out.print (KitConst.str28).printInt (slot.id & 0xff);
				out.print (KitConst.str28).printInt (slot.flags & 0xff);
				out.print (KitConst.str28).printInt (slot.type.id & 0xff);
				out.print (KitConst.str29);
			}
			else
			{
				out.print (KitConst.str27).print (slot.name);
				out.print (KitConst.str28).printInt (comp.id & 0xffff);
				out.print (KitConst.str28).printInt (slot.id & 0xff);
				out.print (KitConst.str28).printInt (slot.flags & 0xff);
				out.print (KitConst.str28).printInt (slot.type.id & 0xff);
				out.print (KitConst.str29);
			}
		}

		// save tree root
		session.resetNavPacket();
		session.rootComp = comp;
		// Walks the child list through children and nextSibling ids until lookup returns null,
		// adding one to readURLCount per child, so three children add 3.
		comp = Sys.app.lookup(session.rootComp.children & 0xffff);
		while((comp !=null )){
			session.readURLCount++;
			comp = Sys.app.lookup(comp.nextSibling & 0xffff);
		}
		
		// children remain to be read
		if(session.readURLCount > 0){
			out.write(1);
		}else{
			out.write(0);
		}
	}else{
		// An unknown id produces only the header fields and a 0 byte.
		out.write(0);
	}
}

/**
 * Sends at most five children of the stored root per call, resuming after the kidCount children
 * already sent. With 12 children, the calls send indices 0-4, then 5-9, then 10-11, and that last
 * call ends with 0 because its count of 2 is below 5.
 */
public static void getTreeChild(TComService service, TComSession session, SendPacket packet) {
	OutStream out = prepareResponse(service,session,packet);

	out.write(packet.cmd & 0xff);
	out.writeI2(packet.id & 0xffff);
	out.write(packet.subCmd & 0xff);

	if(session.rootComp != null ){
		int reqCount = 5;
		int count = 0;
		// skip the children already sent in earlier responses
		int i = 0;
		for (Component kid = Sys.app.lookup(session.rootComp.children & 0xffff); kid != null; i++, kid = Sys.app.lookup(kid.nextSibling & 0xffff))
		{
			if (session.kidCount != 0 && i < session.kidCount) continue;

			// Children whose type name differs from str30 have their property slots scanned. Each
			// slot named like str1 gets a record naming the child and slot, and if none matches,
			// the plain child record is printed instead.
			if(Str_n.equals(kid.type.name, KitConst.str30, Sys.context) == 0){
				boolean procProp = false;
				Type type = kid.type;
				for (int si=0; si<(type.slotsLen & 0xff); ++si)
				{
					Slot slot = type.slots[si];

					if (Str_n.equals(slot.name, KitConst.str26, Sys.context) != 0) continue; 
					if (slot.isProp () == 0) continue;
					if (Str_n.equals(slot.name, KitConst.str1, Sys.context) != 0){
						procProp = true;
						out.print (KitConst.str31).print (kid.name).print (KitConst.str32).print (slot.name);
						out.print (KitConst.str28).printInt (kid.id & 0xffff).print (KitConst.str32).printInt (slot.id & 0xff);
						out.print (KitConst.str33);
						out.print (KitConst.str28).printInt (slot.type.id & 0xff);
					}
				}

				if(!procProp){
					out.print (KitConst.str31).print (kid.name);
					out.print (KitConst.str28).printInt (kid.id & 0xffff);
					out.print (KitConst.str33);
					out.print (KitConst.str28).printInt (kid.type.id & 0xff);
				}
			}else{
				out.print (KitConst.str31).print (kid.name);
				out.print (KitConst.str28).printInt (kid.id & 0xffff);
				out.print (KitConst.str33);
				out.print (KitConst.str28).printInt (kid.type.id & 0xff);
			}

			// Every child record, whichever branch produced it, ends with the kit name and type
			// name.
			out.print (KitConst.str28).print (kid.type.kit.name).print (KitConst.str34).print (kid.type.name);
			out.print (KitConst.str29);
			session.kidCount++;
			
			if(++count >= reqCount){
				// Only a full page decrements readURLCount, and only by one. The trailing byte is
				// 1 only when the page was full and readURLCount is still positive.
				session.readURLCount--;
				break;
			}
		}
		if(count >= reqCount){
			if (session.readURLCount > 0){
				out.write(1);
			}else{
				out.write(0);		
			}
		}else{
			out.write(0);
		}
	}else{
		out.write(0);
	}
}

/**
 * Copies the text buffered in the next queued NavPacket into the reply and resets that packet's
 * age. The trailing byte comes from session.isMoreURL, even when no packet was queued.
 */
public static void getNavTreeChild(TComService service, TComSession session, SendPacket packet) {
	OutStream out = prepareResponse(service, session, packet);

	out.write(packet.cmd & 0xff);
	out.writeI2(packet.id & 0xffff);
	out.write(packet.subCmd & 0xff);

	NavPacket navPacket = session.getNavPacket();

	if(navPacket != null){
		out.print(Buf_n.toStr(navPacket.out.buf, Sys.context));
		navPacket.age = 0;
	}

	out.write(session.isMoreURL() != 0 ? 1 : 0);
}

/**
 * packet.id names the parent component and packet.slot holds the type name read by getTreeNavReq.
 * Each child of that type gets its str35 property printed directly, while its qualifying children
 * are queued for later pages with index as the matching child's ordinal.
 */
public static void getHistoriesRes(TComService service, TComSession session, SendPacket packet) {
	NavPacket navPacket = null;
	int index = 0;

	OutStream out = prepareResponse(service,session,packet);

	out.write(packet.cmd & 0xff);
	out.writeI2(packet.id & 0xffff); 
	out.write(packet.subCmd & 0xff);


	Component comp = Sys.app.lookup(packet.id & 0xffff);

	if(comp != null ){
		navPacket = null;
		session.resetNavPacket();

		index = 0;

		for (Component kid = Sys.app.lookup(comp.children & 0xffff); kid != null; kid = Sys.app.lookup(kid.nextSibling & 0xffff))
		{
			if (Str_n.equals(kid.type.name, Buf_n.toStr(packet.slot, Sys.context), Sys.context) != 0){
				TComUtil.printProp(out, kid, kid.type.findSlot (KitConst.str35));
				out.print (KitConst.str29);
				// navPacket is still null here, and Java passes it by value, so each call starts
				// filling a newly taken NavPacket at its first qualifying child.
				getHistoriesChild( index, session, navPacket, out, kid);
				index++;
			}
		}
	}
}

/**
 * Queues a record for each child whose kit name matches str36 or str37, starting a new NavPacket
 * when the current one is past queueSize.
 */
public static void getHistoriesChild(int index, TComSession session, NavPacket navPacket, OutStream out, Component temp){
	for (Component kid = Sys.app.lookup(temp.children & 0xffff); kid != null; kid = Sys.app.lookup(kid.nextSibling & 0xffff)){
		if ( Str_n.equals(kid.type.kit.name, KitConst.str36, Sys.context) != 0 || Str_n.equals(kid.type.kit.name, KitConst.str37, Sys.context) != 0 ) {
			if(navPacket == null){
				navPacket = session.nextNavPacket();			
			}else if(navPacket.count > queueSize){ // current packet is full
				navPacket = session.nextNavPacket();				
			}	

			navPacket.out.print (KitConst.str31).printInt (index);
			navPacket.out.print (KitConst.str28).print(kid.name);
			navPacket.out.print (KitConst.str28).printInt((kid.id & 0xffff));
			getHistorySlot(navPacket.out, kid);
			navPacket.out.print (KitConst.str29);
			navPacket.count++;
		}
	}
}

/**
 * Appends, each after a str28 separator, the type id of slot str38 and the values of slots str39
 * and str40.
 */
public static void getHistorySlot(OutStream out, Component comp){
	Slot slot = comp.type.findSlot(KitConst.str38);
	out.print (KitConst.str28).printInt (slot.type.id & 0xff);

	slot = comp.type.findSlot (KitConst.str39);
	out.print (KitConst.str28);
	TComUtil.printProp ( out, comp, slot);

	slot = comp.type.findSlot (KitConst.str40);
	out.print (KitConst.str28);
	TComUtil.printProp ( out, comp, slot);	
}

/**
 * Scans every component id from 0 to compsLen - 1 and queues a record for each one whose kit and
 * type names match one of three pairs. The reply carries only a flag, 1 when anything was queued,
 * and later nonzero sequences deliver the records.
 */
public static void getScheduleRes(TComService service, TComSession session, SendPacket packet) {
	OutStream out = prepareResponse(service,session,packet);

	out.write(packet.cmd & 0xff);
	out.writeI2(packet.id & 0xffff);
	out.write(packet.subCmd & 0xff);

	App app = Sys.app;
	NavPacket navPacket = null;
	Component comp;

	session.resetNavPacket();

	for (int i = 0, n = app.compsLen; i < n; ++i)
	{
		// Ids without a component give null, so the condition tests comp before reading its type.
		comp = app.lookup (i);
		
		if (comp != null && ((Str_n.equals(comp.type.kit.name, KitConst.str41, Sys.context) != 0 && Str_n.equals(comp.type.name, KitConst.str42, Sys.context) != 0) ||
			(Str_n.equals(comp.type.kit.name, KitConst.str43, Sys.context) != 0 && Str_n.equals(comp.type.name, KitConst.str44, Sys.context) != 0) ||
			(Str_n.equals(comp.type.kit.name, KitConst.str45, Sys.context) != 0 && Str_n.equals(comp.type.name, KitConst.str46, Sys.context) != 0))
		)
		{
			if(navPacket == null){
				navPacket = session.nextNavPacket();
			}else if(navPacket.count > queueSize){ // current packet is full
				navPacket = session.nextNavPacket();
			}	
			navPacket.out.print(KitConst.str31).print(comp.name);
			navPacket.out.print (KitConst.str28).printInt (comp.id & 0xffff);
			navPacket.out.print (KitConst.str28).print (comp.type.name);
			navPacket.out.print (KitConst.str29);
			navPacket.count++;
		}		
	}	
	out.write(navPacket != null ? 1 : 0);
}

public static void getCompSlotReq(TComService service, TComSession session, SendPacket packet) {
	BufInStream in = service.in;
	packet.cmd = 0x43;
	packet.id = (short)in.readU2();
}

/**
 * Writes the slot count and then two bytes per slot (flags, type id), so three slots add 1 + 6
 * bytes. For a missing component, the header and id are already written, packet.error is called,
 * and the slot list is skipped.
 */
public static void getCompSlotRes(TComService service, TComSession session, SendPacket packet) {
	OutStream out = prepareResponse(service,session,packet);
	out.write(packet.cmd & 0xff);
	out.writeI2(packet.id & 0xffff);

	Component comp = Sys.app.lookup(packet.id & 0xffff);

	if (comp == null){
		packet.error(KitConst.str16);
		return;
	}
	
	Type type = comp.type;
	out.write(type.slotsLen & 0xff);

	for (int i=0; i<(type.slotsLen & 0xff); ++i){
		Slot slot = type.slots[i];
		out.write(slot.flags & 0xff);
		out.write(slot.type.id & 0xff);
	}
}

	/**
	 * Every reply starts with three 16-bit fields: the session's id (the session must be a Watch),
	 * the packet's localId, and the constant 7. The stream returned is the service's single shared
	 * output, so replies must be built one at a time.
	 */
	public static OutStream prepareResponse(TComService service, TComSession session, SendPacket packet){
		service.packet.clear();
		OutStream out = service.out;
		out.writeI2(((Watch)session).id());
		out.writeI2(packet.localId & 0xffff);
		out.writeI2(7);
		return out;
	}

	public void _iInit() {}
}
