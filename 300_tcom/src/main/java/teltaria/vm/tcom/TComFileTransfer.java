/*
 * Holds one session's transfer state. checkGet moves nextChunk on by one chunk each time it sends
 * one, until numChunks chunks have gone.
 */
package teltaria.vm.tcom;

import teltaria.vm.sys.File;

/**
 * A session's file transfer: TComCommand.fileOpenReq sets it up (mode 1 = get) and fileCloseReq
 * ends it; while it is open, checkGet sends the file's chunks one at a time.
 */
public class TComFileTransfer
{
  public byte mode;
  public File file = new File();
  public int fileSize;
  public int offset;
  public short chunkSize;
  public short numChunks;
  public short nextChunk;

  public void reset()
  {
    // The file is closed only when a mode is set.
    if (mode != 0) file.close();
    mode = 0;
    fileSize = 0;
    offset = 0;
    chunkSize = 0;
    numChunks = 0;
    nextChunk = 0;
  }

  /** Sends the next chunk of a get; 1 if one was sent. */
  public byte checkGet(TComService service, TComSession session)
  {
    // The short counters are read as unsigned, so they go up to 65535.
    int index = nextChunk & 0xffff;
    if (index >= (numChunks & 0xffff)) return 0;
    SendPacket p = session.sendWindow.nextPacket();
    // With no free send packet, it returns 0 without advancing, so the same chunk is tried on a
    // later call.
    if (p == null) return 0;
    int size = chunkSize & 0xffff;
    p.cmd = 0x6b;
    p.id = (short)index;
    // The last chunk is short: with fileSize 1000 and chunkSize 256, chunk 3 carries 1000 - 768 =
    // 232 bytes.
    p.prop = (short)Math.min(size, fileSize - index * size);
    nextChunk++;
    TComCommand.send(service, session, p);
    return 1;
  }

  public void _iInit()
  {
    file._iInit();
    reset();
  }
}
