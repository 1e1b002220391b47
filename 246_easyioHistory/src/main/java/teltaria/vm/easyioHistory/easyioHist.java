/*
 * Keeps a fixed-size ring of timestamped 32-bit records in a reserved region of a persistent-store
 * file. The region begins with an 8-byte header: signature 0xc01d, class byte 0, the low byte of
 * the histType id, then a 4-byte index of the slot last written. After the header come 8-byte
 * records holding epoch seconds and a value. clearFile writes the header, validate and writeHist
 * check it before use, and checkExtOverlap compares this region with files under other pstore
 * services. A nonzero status makes writeHist refuse to write.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.pstore.PstoreFile;
import teltaria.vm.pstore.PstoreService;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

abstract public
class easyioHist
  extends PstoreFile
{

/**
 * clearFile writes the low byte of this type's id into the header, and validate and writeHist
 * require it to match, so a file written by a subclass with a different type id is rejected.
 */
abstract public Type histType();  

/**
 * Appends one record and returns 1. It returns 0 without writing when status is nonzero, no
 * date-time service is found, claim or seek fails, or the header does not match.
 */
public byte writeHist(int val) {
  if((status & 0xff) != 0)return 0;
  // The service is looked up again on every write; if none is found, status is set to 3.
  dtserv = (DateTimeServiceStd)Sys.app.lookupService( teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd );
  if(dtserv == null){
    setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_status, 3);
    return 0;
  }
  if( claim() == 0 )return 0;
  if( seek(0) == 0 )return 0;
  // check signature
  if(in().readU2() != 0xc01d)return 0;
  // check file class
  if( in().read() != 0)return 0;
  // get histogram type
  if( in().read() != (histType().id & 0xff))return 0;
  
  // The stored index is the slot last written, and the next slot starts at (index+1)*8. Example:
  // resvSize 64 and stored index 6 give index 7 at offset 56, and 56+8 fits. The next write gets
  // offset 64, and 72 > 64, so it wraps to slot 1 at offset 8, past the header.
  int index = in().readS4();
  
  int offset = ++index*8;

  if(offset+8 > resvSize){
    index = 1;
    offset = 8;
  }
  
  if( seek(offset) == 0 )return 0;
  
  // The service's nanos are truncated to whole seconds and cast to int.
  long nanos = dtserv.nanos;
 
  int seconds = (int)(nanos/1000000000L);
  
  // Each record is the seconds followed by the value, 8 bytes in all.
  out().writeI4( seconds );
  
  out().writeI4( val );
  
  // The index is written back after the record, so the header names the slot last written. If this
  // seek fails, the record stays but the index does not advance, and the method still returns 1.
  if( seek(4) != 0 )out().writeI4(index);
  
  out().flush();
  
  
 
  return 1;
}  

/**
 * Any nonzero byte is stored as 1, so bool records hold only 0 or 1.
 */
public byte writeBoolHist(byte val) {
  if(val != 0)return writeHist(1);
  else   return writeHist(0);
}

/**
 * Stores the int that Sys_n.floatToBits returns for val, so readers must convert it back the same
 * way.
 */
public byte writeFloatHist(float val) {
  return writeHist(Sys_n.floatToBits(val, Sys.context));
}

public byte writeIntHist(int val) {
  return writeHist(val);
}

/**
 * Resets the records but keeps a valid header, so writing can resume at slot 1.
 */
public void clear() {clearFile((byte) 0);}

/**
 * Rewrites the region from offset 0. With all 0 it writes a fresh header; otherwise 4 zero bytes
 * replace the header. Next come index 0 and resvSize-8 zero bytes, giving 8 + (resvSize - 8) =
 * resvSize bytes in all. validate then rereads the header, and after a nonzero all the signature
 * is gone.
 */
public void clearFile(byte all) {
  if(claim() == 0)return;
  if(seek(0) == 0)return;
  if(all == 0){
    out().writeI2(0xc01d);
    out().write(0);             // file ver
    out().write(histType().id & 0xff);// hist type
  }else out().writeI4(0);
  out().writeI4(0);           // index=0
  // zero file
  for(int i=0; i<resvSize-8; i++)out().write(0);
  out().flush();
  
  // reopen or disable
  validate();

}
  
// datetime service
public DateTimeServiceStd dtserv;

// pstore service
public PstoreService pservice;

/**
 * checkExtOverlap sets this to 1 when a file under another pstore service overlaps this region,
 * and resets it to 0 at the start of each check.
 */
public byte extDuplicateRange;

/**
 * Treats each region as the half-open range [offset, offset+size). Example: [0,100) and [100,150)
 * give 100 > 100 false, so no overlap; moving the second region to 99 makes both tests true.
 * Comparing a file with itself returns 0.
 */
public byte isOverlaps(PstoreFile file) {
  if (this == file) return 0;
  // compute our extents
  int t1=resvOffset;
  int t2=t1+resvSize;
  // and theirs
  int f1=file.resvOffset;
  int f2=f1+file.resvSize;
  return ( (t2 > f1)  && (f2 > t1) ) ? (byte) 1 : (byte) 0;  
}

/**
 * Checks this region against every PstoreFile under each pstore service except this file's own
 * parent.
 */
public void checkExtOverlap() {
  Component child;
  extDuplicateRange = 0;
  for (Service ss = Sys.app.services; ss != null; ss = ss.nextService) {
    if (ss.type.is(teltaria.vm.pstore.KitConst.typePstoreService) != 0 && (ss != pservice)) {
      // Children are kept as component ids: the walk follows the service's children id and then
      // each nextSibling id, each masked to 16 unsigned bits.
      child = Sys.app.lookup(((PstoreService)ss).children & 0xFFFF);
      while (child != null) {
        if (child.type.is(teltaria.vm.pstore.KitConst.typePstoreFile) != 0) {
          if ( isOverlaps((PstoreFile)child) != 0 ) {
            // Both files get status 6. The break ends only this service's child list, and the scan
            // goes on to the next service.
            extDuplicateRange = 1; 
            // if we are dup it's fatal
            setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_status, 6);
            ((PstoreFile)child).setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_status, 6);
            break;
          }
        }
        child = Sys.app.lookup(child.nextSibling & 0xFFFF);
      }
    }
  }
}


public void changed(Slot slot)
{
  super.changed(slot);
  if (slot.name == KitConst.str0)
  {
    int newSize = resvSize;
}
}

/**
 * Checks run in order, and any failure sets status and returns: the parent must be a pstore
 * service (status 2), the overlap scan runs, a date-time service must exist (status 3), then claim
 * and seek must succeed and the header must match.
 */
public void validate()
{
  super.validate();
  if( (status & 0xff) != 0)return;
  
  //confirm parent is Pstore service
  pservice = (PstoreService)getParent();
  // getParent already returns null for a parent that is not a pstore service, so both cases give
  // status 2.
  if(pservice == null || pservice.type.is(teltaria.vm.pstore.KitConst.typePstoreService) == 0 ) {
    setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_status, 2);
    return;
  }   
            
  // check that we do not overlap
  checkExtOverlap();
  
  // get datetime service
  dtserv = (DateTimeServiceStd)Sys.app.lookupService( teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd );
  if(dtserv == null){
    setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_status, 3);
    return;
  }
  
  if(claim() == 0 )return;
  
  // Any header mismatch below sets status 7, and writeHist checks status before everything else.
  if(seek(0) == 0 )return;
  
  // check signature
  if(in().readU2() != 0xc01d){setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_status, 7);return;}
  
  // check file class
  if( in().read() != 0){setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_status, 7);return;}
  
  // get & check histogram type
  if( in().read() != (histType().id & 0xff)) {setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_status, 7);return;}
  
  // good enough!
  
}

/**
 * Caches the date-time service at start and sets status 3 if it is missing.
 */
public void start()
{
  super.start();
  
  // acquire datetime service
  this.dtserv = (DateTimeServiceStd)Sys.app.lookupService( teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd );
  if(dtserv == null)
  {
    setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_status, 3);
    return;
  }
}

/**
 * Acts only while the app is still running. A file still at status 0 is wiped, header included. A
 * file at status 6 gives up its range, and the other pstore services then revalidate their files.
 */
public void stop()
{
  super.stop();
  
  if (Sys.app.isRunning() == 0) return;
  int stat = status & 0xFF;
  
  if(stat == 0)clearFile((byte) 1);
  
  // Status is read again because clearFile ends in validate, which may change it.
  stat = status & 0xFF;
  
  if(stat == 6 )
  {
    pservice = (PstoreService)getParent();
    if(pservice == null || pservice.type.is(teltaria.vm.pstore.KitConst.typePstoreService) == 0 ) return;
    // With nonnegative offsets, a size of 0 gives the empty range [0,0), which isOverlaps never
    // reports as overlapping.
    setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_resvSize, 0);
    setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_resvOffset, 0);

    for (Service ss = Sys.app.services; ss != null; ss = ss.nextService)
    {
      if (ss.type.is(teltaria.vm.pstore.KitConst.typePstoreService) != 0 && (ss != pservice))
      {
        ((PstoreService)ss).validateAll();
      }
    }

  }
}

 /**
  * Resolves the parent id, masked to 16 bits, and returns it only if it is a pstore service;
  * otherwise it returns null.
  */
 public Service getParent()
  {
    Component parent = Sys.app.lookup(super.parent & 0xFFFF);
    return (parent != null && parent.type.is(teltaria.vm.pstore.KitConst.typePstoreService) != 0) 
      ? (Service) parent : null;
  }

////////////////////////////////////////////////////////////////
// Explicit Initialization
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typeeasyioHist;
    
    extDuplicateRange = 0;
  }

}
