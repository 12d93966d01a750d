// Stand-in for the app's cloud server, which can't be had: a list answer (one page of items and whether another follows).
package cloudstub;

/** A list answer: `data` holds the items and `next` says whether another page follows. */
final class Page {
    final Object items;
    final boolean next;
    Page(Object items, boolean next) { this.items = items; this.next = next; }
}
