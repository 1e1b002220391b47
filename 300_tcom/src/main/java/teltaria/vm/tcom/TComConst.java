/*
 * Two static helpers: calcCRC folds bytes into the CRC, and verifyCRC recomputes it over all but a
 * packet's last two bytes.
 */
package teltaria.vm.tcom;

/**
 * The packet check of the TCom protocol: a CRC-16 (polynomial 0xA001 reflected, start 0xFFFF) over
 * the packet, carried in its last two bytes, low byte first.
 */
public class TComConst
{
  public static int calcCRC(byte[] bytes, int len)
  {
    int crc = 0xffff;
    for (int i = 0; i < len; i++)
    {
      crc ^= bytes[i] & 0xff;
      // Each byte is shifted out low bit first; the ASCII bytes "123456789" give 0x4B37.
      for (int b = 0; b < 8; b++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xa001 : crc >>> 1;
    }
    return crc;
  }

  /** 1 if the last two bytes of the len bytes are the CRC of the ones before them. */
  public static byte verifyCRC(byte[] bytes, int len)
  {
    if (len < 2) return 0;
    int crc = calcCRC(bytes, len - 2);
    // The low byte comes first: a CRC of 0x4B37 must end the packet with 0x37, then 0x4B.
    return (byte)((bytes[len - 2] & 0xff) == (crc & 0xff) && (bytes[len - 1] & 0xff) == (crc >> 8) ? 1 : 0);
  }
}
