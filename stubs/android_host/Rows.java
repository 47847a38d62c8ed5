/*
 * Table rows for the stand-ins of the device's contacts and call-log providers: the part of
 * SQLite they need. It filters rows by the SQL-style selections the app writes (=, ==, !=, <>, <,
 * <=, >, >=, LIKE, IN, IS [NOT] NULL, AND, OR, NOT, parentheses, ? arguments, a bare column as a
 * truth test), orders them by ORDER BY terms (COLLATE ..., ASC, DESC) and answers with a
 * MatrixCursor.
 */
package android_host;

import android.content.ContentValues;
import android.database.MatrixCursor;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Holds provider rows as ordered maps from column to value and answers queries over them. put
 * converts values as they are stored, and select parses the selection once into a tree of nodes
 * that is run against each row, keeping the rows it calls true. sort chains one comparator per
 * ORDER BY term. cursor copies the asked columns of the resulting rows, in list order, into a
 * MatrixCursor.
 */
final class Rows {
    private Rows() {
    }

    /** Copies the values into the row; whole numbers and Booleans (1 or 0) are stored as Long, as SQLite does. */
    static void put(Map<String, Object> row, ContentValues values) {
        if (values == null) return;
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value instanceof Boolean) value = (Boolean) value ? 1L : 0L;
            if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                value = ((Number) value).longValue();
            }
            row.put(key, value);
        }
    }

    static List<Map<String, Object>> select(List<Map<String, Object>> rows, String selection, String[] args) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (selection == null || selection.trim().isEmpty()) {
            result.addAll(rows);
            return result;
        }
        Parser parser = new Parser(selection, args);
        Node where = parser.expression();
        parser.end();
        for (Map<String, Object> row : rows) {
            if (Boolean.TRUE.equals(truth(where.eval(row)))) result.add(row);
        }
        return result;
    }

    static void sort(List<Map<String, Object>> rows, String sortOrder) {
        if (sortOrder == null || sortOrder.trim().isEmpty()) return;
        Comparator<Map<String, Object>> order = null;
        for (String term : sortOrder.split(",")) {
            String[] words = term.trim().split("\\s+");
            final String column = words[0];
            boolean descending = words[words.length - 1].equalsIgnoreCase("DESC");
            Comparator<Map<String, Object>> next = (a, b) -> compareForSort(a.get(column), b.get(column));
            if (descending) next = next.reversed();
            order = order == null ? next : order.thenComparing(next);
        }
        rows.sort(order);
    }

    /** The cursor has the asked columns, or else every column that base or any row holds. */
    static MatrixCursor cursor(List<Map<String, Object>> rows, String[] projection, String[] base) {
        String[] columns = projection;
        if (columns == null) {
            Set<String> all = new LinkedHashSet<>();
            for (String column : base) all.add(column);
            for (Map<String, Object> row : rows) all.addAll(row.keySet());
            columns = all.toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns, rows.size());
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    static Map<String, Object> row() {
        return new LinkedHashMap<>();
    }

    // ---- values, as SQLite compares them

    private static Double number(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof String) {
            try {
                return Double.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    static Boolean truth(Object value) {
        if (value == null || value instanceof Boolean) return (Boolean) value;
        Double n = number(value);
        // A string counts as true here only when its whole trimmed text parses as a nonzero
        // number, unlike SQLite, which reads the leading numeric prefix, so '1abc' is true there
        // and false here.
        return n != null && n != 0;
    }

    /** A number meets a number, or a string that reads as one, by value; else text by text. */
    private static Integer compare(Object a, Object b) {
        if (a == null || b == null) return null;
        if (a instanceof Boolean) a = (Boolean) a ? 1L : 0L;
        if (b instanceof Boolean) b = (Boolean) b ? 1L : 0L;
        if (a instanceof Number || b instanceof Number) {
            Double x = number(a), y = number(b);
            if (x != null && y != null) return Double.compare(x, y);
        }
        return a.toString().compareTo(b.toString());
    }

    private static final Collator COLLATOR = Collator.getInstance(Locale.getDefault());

    private static int compareForSort(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        boolean an = a instanceof Number, bn = b instanceof Number;
        if (an && bn) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (an != bn) return an ? -1 : 1;
        // Text always sorts by the default locale's Collator, and any COLLATE word in the term is
        // ignored, since only the last word of a term is read. SQLite instead compares bytes under
        // its default BINARY collation, and its COLLATE NOCASE folds only ASCII case.
        return COLLATOR.compare(a.toString(), b.toString());
    }

    private static boolean like(String text, String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            if (c == '%') regex.append(".*");
            else if (c == '_') regex.append('.');
            else regex.append(Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(text).matches();
    }

    // ---- the selection parser

    private interface Node {
        Object eval(Map<String, Object> row);
    }

    private static final class Parser {
        private final List<String> tokens = new ArrayList<>();
        private final String[] args;
        private int pos;
        private int nextArg;

        Parser(String text, String[] args) {
            this.args = args;
            int i = 0;
            while (i < text.length()) {
                char c = text.charAt(i);
                if (Character.isWhitespace(c)) {
                    i++;
                } else if (c == '\'') {
                    StringBuilder s = new StringBuilder("'");
                    i++;
                    while (i < text.length()) {
                        if (text.charAt(i) == '\'') {
                            if (i + 1 < text.length() && text.charAt(i + 1) == '\'') {
                                s.append('\'');
                                i += 2;
                                continue;
                            }
                            break;
                        }
                        s.append(text.charAt(i++));
                    }
                    i++;
                    tokens.add(s.toString());
                } else if (Character.isLetterOrDigit(c) || c == '_' || c == '.') {
                    int start = i;
                    while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i))
                            || text.charAt(i) == '_' || text.charAt(i) == '.')) i++;
                    tokens.add(text.substring(start, i));
                } else if (i + 1 < text.length() && text.substring(i, i + 2).matches("<=|>=|!=|<>|==")) {
                    tokens.add(text.substring(i, i + 2));
                    i += 2;
                } else {
                    tokens.add(String.valueOf(c));
                    i++;
                }
            }
        }

        private String peek() {
            return pos < tokens.size() ? tokens.get(pos) : "";
        }

        private boolean accept(String word) {
            if (peek().equalsIgnoreCase(word)) {
                pos++;
                return true;
            }
            return false;
        }

        private void expect(String word) {
            if (!accept(word)) throw new IllegalArgumentException("expected " + word + " at " + peek());
        }

        void end() {
            if (pos != tokens.size()) throw new IllegalArgumentException("unexpected " + peek());
        }

        Node expression() {
            Node left = conjunction();
            while (accept("OR")) {
                final Node a = left, b = conjunction();
                left = row -> {
                    Boolean x = truth(a.eval(row)), y = truth(b.eval(row));
                    if (Boolean.TRUE.equals(x) || Boolean.TRUE.equals(y)) return true;
                    return x == null || y == null ? null : false;
                };
            }
            return left;
        }

        private Node conjunction() {
            Node left = negation();
            while (accept("AND")) {
                final Node a = left, b = negation();
                left = row -> {
                    Boolean x = truth(a.eval(row)), y = truth(b.eval(row));
                    if (Boolean.FALSE.equals(x) || Boolean.FALSE.equals(y)) return false;
                    return x == null || y == null ? null : true;
                };
            }
            return left;
        }

        private Node negation() {
            if (accept("NOT")) {
                final Node a = negation();
                return row -> {
                    Boolean x = truth(a.eval(row));
                    return x == null ? null : !x;
                };
            }
            return predicate();
        }

        private Node predicate() {
            final Node left = operand();
            final String op = peek().toUpperCase(Locale.ROOT);
            if (op.matches("=|==|!=|<>|<|<=|>|>=")) {
                pos++;
                final Node right = operand();
                return row -> {
                    Integer c = compare(left.eval(row), right.eval(row));
                    if (c == null) return null;
                    switch (op) {
                        case "=": case "==": return c == 0;
                        case "!=": case "<>": return c != 0;
                        case "<": return c < 0;
                        case "<=": return c <= 0;
                        case ">": return c > 0;
                        default: return c >= 0;
                    }
                };
            }
            if (accept("IS")) {
                final boolean not = accept("NOT");
                expect("NULL");
                return row -> (left.eval(row) == null) != not;
            }
            final boolean not = accept("NOT");
            if (accept("LIKE")) {
                final Node right = operand();
                return row -> {
                    Object text = left.eval(row), pattern = right.eval(row);
                    if (text == null || pattern == null) return null;
                    return like(text.toString(), pattern.toString()) != not;
                };
            }
            if (accept("IN")) {
                expect("(");
                final List<Node> items = new ArrayList<>();
                do {
                    items.add(operand());
                } while (accept(","));
                expect(")");
                return row -> {
                    Object value = left.eval(row);
                    if (value == null) return null;
                    for (Node item : items) {
                        Integer c = compare(value, item.eval(row));
                        if (c != null && c == 0) return !not;
                    }
                    // With no match this gives plain false, or true for NOT IN, even when a list
                    // item is NULL. In SQLite such an IN or NOT IN yields NULL instead.
                    return not;
                };
            }
            if (not) throw new IllegalArgumentException("expected LIKE or IN after NOT");
            return left;
        }

        private Node operand() {
            String token = peek();
            pos++;
            if (token.equals("(")) {
                Node inner = expression();
                expect(")");
                return inner;
            }
            if (token.equals("?")) {
                final String value = args[nextArg++];
                return row -> value;
            }
            if (token.startsWith("'")) {
                final String value = token.substring(1);
                return row -> value;
            }
            if (token.equalsIgnoreCase("NULL")) return row -> null;
            if (!token.isEmpty() && (Character.isDigit(token.charAt(0)) || token.charAt(0) == '.')) {
                final Object value = token.contains(".") ? (Object) Double.valueOf(token) : (Object) Long.valueOf(token);
                return row -> value;
            }
            if (token.isEmpty() || !(Character.isLetter(token.charAt(0)) || token.charAt(0) == '_')) {
                throw new IllegalArgumentException("unexpected " + token);
            }
            // A qualified name such as "data.mimetype" names the column after the dot.
            final String column = token.substring(token.lastIndexOf('.') + 1);
            return row -> row.get(column);
        }
    }
}
