package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class page1 extends Component {
   public Buf title = new Buf();
   public Buf lineName = new Buf();
   public static int maxLine;

   public Component getLineComp(int i) {
      if(i > 6 || i < 1) {
         return null;
      }

      this.setLineName(i);
      // Valid lines are 1 to 6, and any other value returns null before the name buffer is
      // touched.
      return this.lookupByName(Buf_n.toStr(this.lineName, Sys.context));
   }

   // Replaces the terminator of the base name with the line digit and re-terminates it
   public void setLineName(int i) {
      this.lineName.copyFromStr(KitConst.str63);
      Buf buf = this.lineName;
      buf.size = (short) ((buf.size & '\uffff') - 1);
      byte[] bytes = buf.bytes;
      int index = buf.size & '\uffff';
      buf.size = (short) (index + 1);
      bytes[index] = (byte)(i + 48);
      index = buf.size & '\uffff';
      buf.size = (short) (index + 1);
      // The name needs the zero terminator back before Buf_n.toStr reads it.
      bytes[index] = (byte)0;
   }

   public void _iInit() {
      super._iInit();
      super.type = KitConst.typepage1;
      this.title._iInit(17);
      // The 8-byte buffer must hold the base name, the digit and the terminator.
      this.lineName._iInit(8);
   }
}
