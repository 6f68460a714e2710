package quanovel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RoesslerSystemTest {
  // b = 2, c = 5, a = 3, in the constructor's order b, c, a.
  private final QuanoVel3D system = new RoesslerSystem(2, 5, 3);

  @Test
  public void velocity() {
    assertEquals(-5, system.dxdt(1, 2, 3), 0);  // -y - z
    assertEquals(7, system.dydt(1, 2, 3), 0);   // x + a*y
    // 2 + 3*(1 - 5) = -10.
    assertEquals(-10, system.dzdt(1, 2, 3), 0); // b + z*(x - c)
  }

  @Test
  public void accelerationFromLastVelocity() {
    // Velocities are asked for first at the same point, as the accelerations follow from them.
    system.dxdt(1, 2, 3);
    system.dydt(1, 2, 3);
    system.dzdt(1, 2, 3);
    assertEquals(3, system.d2xd2t(1, 2, 3), 0);  // -dydt - dzdt
    // -5 + 3*7 = 16.
    assertEquals(16, system.d2yd2t(1, 2, 3), 0); // dxdt + a*dydt
    // -10*(1 - 5) + 3*(-5) = 40 - 15 = 25.
    assertEquals(25, system.d2zd2t(1, 2, 3), 0); // dzdt*(x - c) + z*dxdt
  }
}
