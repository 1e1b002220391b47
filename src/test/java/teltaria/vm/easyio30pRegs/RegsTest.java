/*
 * FloatWritable writes its in value as an IEEE float across two holding registers of the Regs_n
 * bank. WordPoint reads the input register that board.properties gives as regIr.N.
 */
package teltaria.vm.easyio30pRegs;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

class RegsTest
{
  @TempDir Path dir;

  @Test
  void writablesWriteTheBankAndPointsReadIt() throws Exception
  {
    Files.writeString(dir.resolve("board.properties"), "regIr.20=1234\n");
    App app = AppRunner.start(dir,
        "<comp name=\"w\" type=\"easyio30pRegs::FloatWritable\"><prop name=\"addr\" val=\"10\"/>"
      + "<prop name=\"in\" val=\"21.5\"/></comp>"
      + "<comp name=\"p\" type=\"easyio30pRegs::WordPoint\"><prop name=\"addr\" val=\"20\"/></comp>");
    // The address changes from 10 to 12 after start, so the float lands in registers 12 and 13.
    app.lookupPath("/w").setInt(KitConst.slotFloatWritable_addr, 12);
    AppRunner.scan(app, 3);
    assertEquals(21.5f, AppRunner.getFloat(app, "/w.out"));
    // The high word is at 12 and the low word at 13; masking the low word to 16 bits keeps its
    // sign from spilling into the high half.
    assertEquals(21.5f, Float.intBitsToFloat((Regs_n.holding[12] << 16) | (Regs_n.holding[13] & 0xFFFF)));
    assertEquals("1234", AppRunner.get(app, "/p.out"));
    assertEquals("true", AppRunner.get(app, "/w.status"));
  }
}
