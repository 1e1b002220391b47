/*
 * Base for services, which nextService chains together; by default work reports that nothing is
 * left to do.
 */
package teltaria.vm.sys;

/** A component that the app also gives time through work() after each scan. */
public class Service extends Component
{
  public Service nextService;

  public void _iInit() { super._iInit(); type = KitConst.typeService; }

  /** Does background work; returns 1 while it has more to do this scan. */
  public byte work() { return 0; }
}
