/*
 * Periodically polls per-broker status files in a shared directory and mirrors each broker's
 * connection state into child Status components. When enabled and the interval has passed, execute
 * calls refreshStatus, which hands the bs record to a native call; loadStatusFiles then walks the
 * newline-separated names in bs.names, builds a path for each and has readStatus parse that file
 * into tempStatus before copying it into the statusList pool. updateChildren finally matches each
 * Status child by name against the pool. start sets bs.path and the timer base used by execute.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.File;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * MQTTService
 */
public class MQTTService extends Service
{
  public MQTTService()
  {
    // Fixed pool of 128 entries built once; refreshes clear and reuse them rather than allocating,
    // and readStatus stores at most 127.
    statusList = new StatusObj[128];
    for (int i$ = statusList.length; --i$ >= 0;)
      statusList[i$] = new StatusObj();
    tempStatus = new StatusObj();
    file = new File();
    nameBuf = new Buf();
    sFileName = StrRef.make(64);
    tagBuf = new Buf();
    valBuf = new Buf();
    bs = new BsFiles();
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeMQTTService;
    TotalBrokers = 0;
    ConnectedBrokers = 0;
    enabled = 0;
    // execute multiplies this by 1000000000, so the default 10 waits 10,000,000,000 ticks between
    // refreshes.
    UpdateInterval = 10L;
    for (int i$ = 0, sz$ = 128; i$ < sz$;)
      statusList[i$++]._iInit();
    clientCount = 0;
    tempStatus._iInit();
    file._iInit();
    nameBuf._iInit(32);
    Str_n._iInit(sFileName, 64, Sys.context);
    tagBuf._iInit(128);
    valBuf._iInit(128);
    bs._iInit();
    updateTick = 0L;
  }
  /**
   * MQTTService.start
   */
  public void start()
  {
    Sys.out.print(KitConst.startMessage).nl();
    // Starting the timer here means the first refresh waits a full interval unless forceUpdate is
    // called.
    updateTick = Sys_n.ticks(Sys.context);
    // Copies the shared directory set in _sInit into bs so the native call receives it.
    bs.path = Buf_n.toStr(MQTTDirectory, Sys.context);
  }
  /**
   * MQTTService.stop
   */
  public void stop()
  {
    Sys.out.print(KitConst.stopMessage).nl();
  }
  /**
   * MQTTService.changed
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  /**
   * MQTTService.execute
   */
  public void execute()
  {
    // Narrowed to int for the record; a value outside the int range wraps.
    bs.interval = (int)UpdateInterval;
    // Example: with UpdateInterval 10 and updateTick 5,000,000,000, a refresh happens once ticks
    // reach 15,000,000,000.
    if ((enabled != 0) && (Sys_n.ticks(Sys.context) - updateTick >= UpdateInterval * 1000000000L))
    {
      refreshStatus();
      // Taken after the refresh, so time spent refreshing does not count toward the next interval.
      updateTick = Sys_n.ticks(Sys.context);
    }
  }
  /**
   * MQTTService.refreshStatus
   */
  public void refreshStatus()
  {
    Lib_n.CallFunc(353, bs, Sys.context);
    // loadStatusFiles returns nonzero whenever bs.names is non-null, even when it is empty, so
    // children are then reset as well.
    if (loadStatusFiles() != 0)
      updateChildren();
  }
  /**
   * MQTTService.updateChildren
   */
  public void updateChildren()
  {
    // Walks the child list through 16-bit component ids, looking up each next sibling until lookup
    // returns null.
    for (Component c = Sys.app.lookup(children & 0xffff); c != null; c = Sys.app.lookup(c.nextSibling & 0xffff))
    {
      if (c.type.is(KitConst.typeStatus) != 0)
      {
        Status d = (Status)c;
        boolean found = false;
        // Scans the first TotalBrokers pool entries, which readStatus keeps equal to clientCount.
        for (int i = 0; i < TotalBrokers; i++)
        {
          StatusObj s = statusList[i];
          if (Str_n.equals(d.name, Buf_n.toStr(s.name, Sys.context), Sys.context) != 0)
          {
            // The result of the string comparison is passed straight in as the byte flag, so errno
            // "0" means connected.
            d.setBool(KitConst.slotStatus_isConnected, Str_n.equals(Buf_n.toStr(s.errno, Sys.context), KitConst.zeroText, Sys.context));
            d.errorNo.copyFromStr(Buf_n.toStr(s.errno, Sys.context));
            d.message.copyFromStr(Buf_n.toStr(s.msg, Sys.context));
            found = true;
            d.changed(KitConst.slotStatus_isConnected);
            d.changed(KitConst.slotStatus_errorNo);
            d.changed(KitConst.slotStatus_message);
          }
        }
        // A Status whose name matches no file is set to disconnected with empty texts, like
        // Status.reset, and change notifications still fire.
        if (!found)
        {
          d.setBool(KitConst.slotStatus_isConnected, (byte)0);
          d.errorNo.copyFromStr(KitConst.emptyText);
          d.message.copyFromStr(KitConst.emptyText);
          d.changed(KitConst.slotStatus_isConnected);
          d.changed(KitConst.slotStatus_errorNo);
          d.changed(KitConst.slotStatus_message);
        }
      }
    }
  }
  /**
   * MQTTService.loadStatusFiles
   */
  public byte loadStatusFiles()
  {
    // Entries filled on the previous refresh are emptied before counting starts again.
    for (int i = 0; i < clientCount; i++)
    {
      statusList[i].clear();
    }
    clientCount = 0;
    int idx = 0;
    int valIdx = 0;
    StrRef t = bs.names;
    // A null names string returns 0, so updateChildren is skipped and the counts keep their old
    // values, though the pool is already emptied.
    if (t == null)
      return 0;
    nameBuf.clear();
    // Empty names set both counts to zero, and the method still returns 1.
    if (Str_n.length(t, Sys.context) <= 0)
    {
      setInt(KitConst.slotMQTTService_TotalBrokers, 0);
      setInt(KitConst.slotMQTTService_ConnectedBrokers, 0);
    }
    else
    {
      for (int i = 0; i < TotalBrokers; i++)
      {
        statusList[i].clear();
      }
      // Restarts at zero because readStatus adds one for each file whose errno is "0".
      setInt(KitConst.slotMQTTService_ConnectedBrokers, 0);
      for (int i = 0; i < Str_n.length(t, Sys.context); i++)
      {
        int c = Str_n.get(t, i, Sys.context);
        // A newline or the final character closes the current name, so the text is expected to end
        // with a newline; "a\nb\n" reads files a and b.
        if ((c != 10) && (i != Str_n.length(t, Sys.context) - 1))
        {
          // 31 bytes plus a terminator fit the 32-byte name buffer; longer names are cut short.
          if (idx < 31)
            nameBuf.bytes[(idx++)] = ((byte)c);
        }
        else
        {
          // The path is built in the 64-character sFileName, e.g. /tmp/mqtt-service/ followed by
          // the name.
          Str_n.clear(sFileName, Sys.context);
          Str_n.concat(sFileName, Buf_n.toStr(MQTTDirectory, Sys.context), Sys.context);
          Str_n.concat(sFileName, Buf_n.toStr(nameBuf, Sys.context), Sys.context);
          readStatus(sFileName);
          nameBuf.clear();
          idx = 0;
        }
      }
      // Notified once after all files are read, not once per file.
      changed(KitConst.slotMQTTService_TotalBrokers);
      changed(KitConst.slotMQTTService_ConnectedBrokers);
    }
    return 1;
  }
  /**
   * MQTTService.readStatus
   */
  public StrRef readStatus(StrRef fn)
  {
    // If the file cannot be opened, nothing is parsed and both counts stay unchanged.
    file.name = fn;
    if (file.open(KitConst.readMode) != 0)
    {
      boolean isTag = true;
      int bsIdx = 0;
      int bvIdx = 0;
      // number of tag:value fields expected per status file
      int mode = 3;
      int idx = 0;
      file.seek(0);
      tempStatus.clear();
      int c = file.in.read();
      tagBuf.clear();
      valBuf.clear();
      // Reading stops at the first value not above zero, so the end of the stream or a zero byte
      // ends parsing.
      while (c > 0)
      {
        // A ';' (59) discards the current tag and value and starts a fresh field.
        if (c == 59)
        {
          tagBuf.clear();
          valBuf.clear();
          bsIdx = 0;
          bvIdx = 0;
        }
        else if ((c == 13) || (c == 10) || (c == 44))
        {
          // CR, LF or ',' ends a field, and its tag picks name, errno or msg for the value;
          // "name:b1,errno:0,msg:ok" fills all three.
          idx++;
          if (Str_n.equals(Buf_n.toStr(tagBuf, Sys.context), KitConst.tagName, Sys.context) != 0)
            tempStatus.name.copyFromStr(Buf_n.toStr(valBuf, Sys.context));
          else if (Str_n.equals(Buf_n.toStr(tagBuf, Sys.context), KitConst.tagErrno, Sys.context) != 0)
            tempStatus.errno.copyFromStr(Buf_n.toStr(valBuf, Sys.context));
          else if (Str_n.equals(Buf_n.toStr(tagBuf, Sys.context), KitConst.tagMsg, Sys.context) != 0)
          {
            tempStatus.msg.copyFromStr(Buf_n.toStr(valBuf, Sys.context));
          }
          // From the third field on the buffers are not reset, so "msg:a,b" ends with msg "ab".
          if (idx < mode)
          {
            tagBuf.clear();
            tagBuf.bytes[(bsIdx++)] = 0;
            bsIdx = 0;
            isTag = true;
            valBuf.clear();
            valBuf.bytes[(bvIdx++)] = 0;
            bvIdx = 0;
          }
        }
        else if (c == 58)
        {
          // A ':' (58) switches from collecting the tag to collecting the value.
          isTag = false;
        }
        else if (isTag)
        {
          // Tag and value are capped at 127 bytes plus a terminator in their 128-byte buffers;
          // extra bytes are dropped.
          if (bsIdx < 127)
          {
            tagBuf.bytes[(bsIdx++)] = ((byte)c);
            tagBuf.bytes[bsIdx] = 0;
          }
        }
        else if (bvIdx < 127)
        {
          valBuf.bytes[(bvIdx++)] = ((byte)c);
          valBuf.bytes[bvIdx] = 0;
          // Once two fields have ended, each msg byte is copied at once, so a last msg with no
          // trailing delimiter is still captured.
          if ((idx >= mode - 1) && (Str_n.equals(Buf_n.toStr(tagBuf, Sys.context), KitConst.tagMsg, Sys.context) != 0))
          {
            tempStatus.msg.copyFromStr(Buf_n.toStr(valBuf, Sys.context));
          }
        }
        c = file.in.read();
      }
      file.close();
      boolean found = false;
      for (int i = 0; i < clientCount; i++)
      {
        StatusObj _b = statusList[i];
        if (_b.name == tempStatus.name)
        {
          _b.copy(tempStatus);
          found = true;
        }
      }
      // Past 127 entries, files are still read and counted toward ConnectedBrokers but not stored.
      if ((!found) && (clientCount < 127))
      {
        statusList[(clientCount++)].copy(tempStatus);
      }
      setInt(KitConst.slotMQTTService_TotalBrokers, clientCount);
      if (Str_n.equals(KitConst.zeroText, Buf_n.toStr(tempStatus.errno, Sys.context), Sys.context) != 0)
        setInt(KitConst.slotMQTTService_ConnectedBrokers, ConnectedBrokers + 1);
    }
    // The result is always the empty constant; loadStatusFiles ignores it.
    return KitConst.emptyText;
  }
  /**
   * MQTTService.forceUpdate
   */
  public void forceUpdate()
  {
    // With the base at zero, execute measures elapsed time as the whole tick count, so the next
    // enabled run refreshes once that count reaches the interval.
    updateTick = 0L;
  }
  
  public static void _sInit()
  {
    // Static and shared by every MQTTService; JsvmBootstrap runs this once with a 128-byte buffer.
    MQTTDirectory._iInit(128);
    MQTTDirectory.copyFromStr(KitConst.directoryPath);
  }
  
  public int TotalBrokers;
  public int ConnectedBrokers;
  public byte enabled;
  public long UpdateInterval;
  public StatusObj[] statusList;
  public int clientCount;
  public StatusObj tempStatus;
  public File file;
  public Buf nameBuf;
  public StrRef sFileName;
  public Buf tagBuf;
  public Buf valBuf;
  public static Buf MQTTDirectory = new Buf();
  public BsFiles bs;
  public long updateTick;
}
