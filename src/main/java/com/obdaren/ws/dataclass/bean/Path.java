/*
 * Colored link between two cells, serialised as "from#to#color" where each cell uses the colon
 * format of Cell.
 */
package com.obdaren.ws.dataclass.bean;

public class Path {
    public Cell from, to;
    public int color;

    public Path(Cell from, Cell to, int color) {
        this.from = from;
        this.to = to;
        this.color = color;
    }

    public static Path toPath(String string) {
        String[] items = string.split("#");
        // Any other field count yields two empty cells at 0,0 and color 0; an unparsable color
        // also falls back to 0.
        if (items.length != 3) {
            return new Path(new Cell(0, 0, ""), new Cell(0, 0, ""), 0);
        }

        int color = 0;
        try {
            color = Integer.parseInt(items[2]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return new Path(
                Cell.toCell(items[0]),
                Cell.toCell(items[1]),
                color
        );
    }

    public String getString() {
        return from.getString() + "#" + to.getString() + "#" + color;
    }
}
