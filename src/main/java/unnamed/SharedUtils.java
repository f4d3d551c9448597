package unnamed;

import java.util.ArrayList;

public final class SharedUtils {
}
