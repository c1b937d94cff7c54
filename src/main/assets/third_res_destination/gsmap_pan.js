/* Dragging pans the plain map view of the map pages that load this file: the page's centre moves
   (degPerPx degrees a pixel) and render() redraws it; onPanned(centre), when given, runs as a drag
   that moved the centre ends. */
function pan(onPanned) {
    var start = null;
    function down(x, y) { start = { x: x, y: y, lat: centre.lat, lng: centre.lng }; }
    function move(x, y) {
        if (!start) return;
        var k = Math.cos(start.lat * Math.PI / 180);
        centre = { lat: start.lat + (y - start.y) * degPerPx, lng: start.lng - (x - start.x) * degPerPx / k };
        render();
    }
    function up() {
        if (onPanned && start && (start.lat != centre.lat || start.lng != centre.lng)) onPanned(centre);
        start = null;
    }
    document.addEventListener('touchstart', function (e) { down(e.touches[0].clientX, e.touches[0].clientY); });
    document.addEventListener('touchmove', function (e) { move(e.touches[0].clientX, e.touches[0].clientY); e.preventDefault(); }, { passive: false });
    document.addEventListener('touchend', up);
    document.addEventListener('mousedown', function (e) { down(e.clientX, e.clientY); });
    document.addEventListener('mousemove', function (e) { move(e.clientX, e.clientY); });
    document.addEventListener('mouseup', up);
}
