package oc;

import java.util.List;

import rc.Position;

/** Where PositionSelector reads the positions it lists. */
public interface PositionSource {
    List<Position> getPositions();
}
